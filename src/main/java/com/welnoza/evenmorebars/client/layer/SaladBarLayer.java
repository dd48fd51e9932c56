/*
 * Shows a salad sprite in the bottom-left corner that switches between full and empty, backed by a
 * counter starting at 600, and animates small falling particles. Callers decrement the counter and
 * spawn particles; spawning works only while salad remains. tick moves particles and drops expired
 * ones, and clear refills the counter and removes all particles.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_7833;

public class SaladBarLayer extends BarLayer {
    public static final SaladBarLayer INSTANCE = new SaladBarLayer(BarType.SALAD);
    public static final class_2960 FULL = ModInit.id("salad/full");
    public static final class_2960 EMPTY = ModInit.id("salad/empty");
    public static final class_2960[] PARTICLES = new class_2960[]{
            ModInit.id("salad/particle_1"),
            ModInit.id("salad/particle_2"),
            ModInit.id("salad/particle_3"),
            ModInit.id("salad/particle_4")
    };

    private static final int MAX_SALAD = 600;

    private int salad = MAX_SALAD;
    private final List<Particle> particles;

    private SaladBarLayer(BarType barType) {
        super(barType);
        this.particles = new ObjectArrayList<>();
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        // Places the sprite 5 pixels from the left and 25 above the bottom of the screen.
        matrices.method_46416(5, ctx.method_51443() - 25, 0);
        ctx.method_52706(class_1921::method_62277, this.salad > 0 ? FULL : EMPTY, 0, 0, 50, 23);

        for(Particle particle : this.particles) {
            matrices.method_22903();
            // Position and angle are blended between the last two ticks for smooth motion between
            // ticks.
            float x = class_3532.method_16439(tickProgress, particle.lastX, particle.x);
            float y = class_3532.method_16439(tickProgress, particle.lastY, particle.y);
            float angle = class_3532.method_16439(tickProgress, particle.lastAngle, particle.angle);
            matrices.method_46416(x, y, 0);
            matrices.method_22907(class_7833.field_40718.rotation(angle));
            // The 2×2 sprite is drawn at −1,−1 so it rotates about its own centre.
            ctx.method_52706(class_1921::method_62277, particle.sprite, -1, -1, 2, 2);
            matrices.method_22909();
        }
    }

    public void addParticle(float x, float y, class_5819 random) {
        // Once the salad is gone, no particle spawns and no sound plays.
        if(this.salad > 0) {
            this.particles.add(new Particle(x, y, random));
            this.playSound(class_3417.field_40076, 1.2f, 0.25f);
        }
    }

    @Override
    public void tick(class_638 world) {
        this.particles.removeIf(Particle::tick);
    }

    /**
     * The counter stops at 0, and the method returns true once it is empty, including on calls
     * made after that. From full, the 600th call is the first to return true.
     */
    public boolean decrementSalad() {
        if(this.salad > 0) {
            this.salad--;
        }
        return this.salad <= 0;
    }

    public boolean hasSalad() {
        return salad > 0;
    }

    @Override
    public void clear() {
        this.salad = MAX_SALAD;
        this.particles.clear();
    }

    /**
     * A single sprite in screen space with its own position, velocity and spin, plus previous-tick
     * copies for interpolation.
     */
    public static class Particle {
        public final class_2960 sprite;
        public float lastX;
        public float lastY;
        public float x;
        public float y;
        public float velocityX;
        public float velocityY;
        public float lastAngle;
        public float angle;
        public float angularVelocity;
        public int age;

        public Particle(float x, float y, class_5819 random) {
            this.sprite = PARTICLES[random.method_43048(PARTICLES.length)];
            this.x = x;
            this.y = y;
            this.lastX = x;
            this.lastY = y;
            this.angle = random.method_43057() * 2.0F * 3.1415927F;
            this.lastAngle = this.angle;
            this.angularVelocity = class_3532.method_16439(random.method_43057(), -0.25f, 0.25f);
            this.velocityX = class_3532.method_16439(random.method_43057(), -0.5f, 0.5f);
            // A negative y velocity moves upward on screen, so each particle starts rising at 0.5
            // to 1 pixel per tick.
            this.velocityY = class_3532.method_16439(random.method_43057(), -1.0f, -0.5f);
            // The starting age of 0 to 9 staggers lifetimes: tick reports death once age passes
            // 30, so particles live 22 to 31 ticks; one starting at 5 lives 26.
            this.age = random.method_43048(10);

        }

        /**
         * Returns true when the particle has expired, which lets the layer's removeIf drop it in
         * the same pass that moves it.
         */
        public boolean tick() {
            this.lastAngle = this.angle;
            this.lastX = this.x;
            this.lastY = this.y;
            this.angle += this.angularVelocity;
            this.x += this.velocityX;
            this.y += this.velocityY;
            // Each tick, 0.15 of downward pull turns the rise into a fall, and horizontal speed
            // shrinks by 1%.
            this.velocityY += 0.15f;
            this.velocityX *= 0.99f;
            return ++this.age > 30;
        }
    }
}
