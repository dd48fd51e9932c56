/*
 * Draws a barn in the lower left of the screen with small animals that wander and eat from the
 * salad bar. The server names an entity type and its components, and addAnimal builds that entity,
 * lists it and opens the door for 30 ticks. tick moves each Animal one unit per step toward a
 * random target, and render draws it at a position blended between the last and current tick. An
 * animal that reaches a salad-row target eats until the salad bar is hidden or decrementSalad
 * returns true.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;
import com.google.common.math.DoubleMath;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_490;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_9336;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class BarnLayer extends BarLayer {
    public static final BarnLayer INSTANCE = new BarnLayer(BarType.BARN);
    public static final class_2960 OPEN = ModInit.id("barn/open");
    public static final class_2960 CLOSED = ModInit.id("barn/closed");
    /**
     * The door stays open for this many ticks after each added animal, with the open sound at this
     * value and the closing sound at zero.
     */
    private static final int MAX_DOOR_TICKS = 30;
    /**
     * Animals are only added, one per accepted payload, and only clear empties the list.
     */
    private final List<BarnLayer.Animal> animals = new ObjectArrayList<>();
    private int doorTicks = 0;

    private BarnLayer(BarType barType) {
        super(barType);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        matrices.method_46416(10f, ctx.method_51443() - 110, 0);
        ctx.method_52706(class_1921::method_62277, doorTicks > 0 ? OPEN : CLOSED, 0, 0, 37, 53);
        // Animal positions are measured from a point 12 right of and 95 below the barn's top left,
        // turned by one radian.
        matrices.method_46416(12, 95, 0);
        matrices.method_22907(class_7833.field_40714.rotation(1));
        for(Animal animal : this.animals) {
            class_1429 entity = animal.entity;
            float x = animal.getLerpedX(tickProgress);
            float y = animal.getLerpedY(tickProgress);

            // 0.017453292 is pi/180, which turns the angle returned for the entity from degrees
            // into radians for the model's spin.
            Quaternionf quaternionf = new Quaternionf().rotateZ(3.1415927F).rotateX(-1.5707964F).rotateY(3.1415927F - entity.method_61415(tickProgress) * 0.017453292F);
            class_490.method_48472(ctx, x, y, 10, new Vector3f(), quaternionf, new Quaternionf(), entity);
        }
    }

    @Override
    public void tick(class_638 world) {
        this.animals.forEach(Animal::tick);
        // The open sound is checked before the countdown, so it plays once, on the first tick
        // after addAnimal. A new animal arriving while the door is open restarts the door and the
        // sound.
        if(doorTicks == MAX_DOOR_TICKS) {
            this.playSound(class_3417.field_17604, 0.8f);
        }
        if(doorTicks > 0) {
            if(--doorTicks == 0) {
                this.playSound(class_3417.field_17603, 0.8f);
            }
        }
    }

    public void addAnimal(class_638 world, class_1299<?> entityType, List<class_9336<?>> components) {
        class_1297 entity = entityType.method_5883(world, class_3730.field_16467);
        // Types that do not create an animal are skipped, and the door stays shut for them.
        if(entity instanceof class_1429 animalEntity) {
            components.forEach(component -> this.setComponent(animalEntity, component));
            this.animals.add(new Animal(animalEntity));
            this.doorTicks = MAX_DOOR_TICKS;
        }
    }

    /**
     * The type parameter ties each component's type to its value, so the pair can be passed on
     * from a list of wildcard components.
     */
    private <T> void setComponent(class_1429 animalEntity, class_9336<T> component) {
        animalEntity.method_66654(component.comp_2443(), component.comp_2444());
    }

    @Override
    public void clear() {
        this.animals.clear();
    }

    public static class Animal {
        public final class_1429 entity;
        public float lastX;
        public float lastY;
        public float x;
        public float y;
        public float targetX;
        public float targetY;
        public float targetYaw;
        public boolean hasTarget;
        public boolean eating;
        public int eatingTicks;

        public Animal(class_1429 entity) {
            this.entity = entity;
            this.x = 0;
            this.y = 0;
            // The last position equals the current one, so the first frame does not blend from
            // somewhere else.
            this.lastX = this.x;
            this.lastY = this.y;
            this.randomizeTarget(entity.method_59922());
        }

        public void tick() {
            this.lastX = this.x;
            this.lastY = this.y;

            this.entity.field_5982 = this.entity.method_36454();
            this.entity.method_36456(class_3532.method_17821(0.5f, this.entity.method_36454(), this.targetYaw));
            this.entity.field_6004 = this.entity.method_36455();

            if(this.hasTarget && !this.eating) {
                float dX = this.targetX - this.x;
                float dY = this.targetY - this.y;
                float len = class_3532.method_15355(dX * dX + dY * dY);
                // The length check avoids dividing by zero when the animal is already on the
                // target; otherwise each step is one unit long.
                if(len > 0) {
                    this.x += dX / len;
                    this.y += dY / len;
                }
                this.entity.method_48565(0.1f);
                // Arrival means within 1.5 on both axes. Only salad targets have y 65, while
                // random ones stop at 50, so a y above 62 starts eating.
                if(DoubleMath.fuzzyEquals(this.x, this.targetX, 1.5) && DoubleMath.fuzzyEquals(this.y, this.targetY, 1.5)) {
                    this.hasTarget = false;
                    if(this.y > 62) {
                        this.eating = true;
                    }
                }
            } else {
                this.entity.method_48565(0f);
                class_5819 random = this.entity.method_59922();
                if(this.eating) {
                    this.tickEating(random);
                } else if(random.method_43057() < 0.01f) {
                    this.randomizeTarget(random);
                }
            }
        }

        public void tickEating(class_5819 random) {
            if(ClientBarManager.INSTANCE.shouldRender(BarType.SALAD) && !SaladBarLayer.INSTANCE.decrementSalad()) {
                // Pitch follows (sin + 1) * 22.5, so it swings between 0 and 45, while eatingTicks
                // keeps rising across meals.
                this.entity.method_36457((class_3532.method_15374(this.eatingTicks++) + 1) * 22.5f);
                if(random.method_43057() < 0.25f && ClientBarManager.INSTANCE.shouldRender(BarType.SALAD)) {
                    SaladBarLayer.INSTANCE.addParticle(this.x + 18, 0, random);
                }
            } else {
                this.eating = false;
                this.entity.method_36457(0);
            }
        }

        public void randomizeTarget(class_5819 random) {
            // Half the time, if salad is present, the target lies in the salad row at y 65 with x
            // from -10 to 30. Otherwise it can be anywhere in x -10 to 50 and y 0 to 50.
            if(random.method_43056() && ClientBarManager.INSTANCE.shouldRender(BarType.SALAD) && SaladBarLayer.INSTANCE.hasSalad()) {
                this.setTarget(random.method_39332(-10, 30), 65);
            } else {
                this.setTarget(random.method_39332(-10, 50), random.method_39332(0, 50));
            }
        }

        public void setTarget(float x, float y) {
            this.targetX = x;
            this.targetY = y;
            float dX = x - this.x;
            float dY = y - this.y;
            // 57.2957... is 180/pi, so the angle is in degrees. It is shifted by 90 and wrapped into
            // [-180, 180).
            this.targetYaw = (float) class_3532.method_15338(class_3532.method_15349(dY, dX) * 57.2957763671875 - 90);
            // tick moves the animal only while this flag is set and it is not eating.
            this.hasTarget = true;
        }

        public float getLerpedX(float tickProgress) {
            return class_3532.method_16439(tickProgress, lastX, x);
        }

        public float getLerpedY(float tickProgress) {
            return class_3532.method_16439(tickProgress, lastY, y);
        }
    }
}
