/*
 * Keeps a client-side mana value that refills by one per tick up to BarsComponent.MAX_MANA,
 * mirrors every change made through setMana or tick into the local player's BarsComponent, and
 * draws it as ten orbs above the hunger bar.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class ManaLayer extends BarLayer {
    public static final ManaLayer INSTANCE = new ManaLayer(BarType.MANA);
    public static final class_2960 ORB = ModInit.id("mana/orb");
    public static final class_2960 EMPTY = ModInit.id("mana/empty");
    private int mana = BarsComponent.MAX_MANA;

    private ManaLayer(BarType type) {
        super(type);
    }

    public void setMana(int mana) {
        this.mana = mana;
        this.updateComponent();
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        // Since + binds tighter than >>, x is (20 + width) / 2, 10 px right of screen center; a
        // width of 320 gives 170.
        matrices.method_46416(20 + ctx.method_51421() >> 1, this.getYAboveHunger(client, ctx) - 10, 0);
        for(int i = 0; i < 10; i++) {
            // Orb i needs (10 - i) fractions of mana to stay full, so orbs empty from the left;
            // with mana at 7 fractions, orbs 0 to 2 show as empty.
            class_2960 sprite = (10 - i) * BarsComponent.MANA_FRACTION > this.mana ? EMPTY : ORB;
            ctx.method_52706(class_1921::method_62277, sprite, i * 8, 0, 9, 9);
        }
    }

    @Override
    public void tick(class_638 world) {
        // Each refill step is pushed to the component, so it is written every tick until mana is
        // full.
        if(this.mana < BarsComponent.MAX_MANA) {
            this.mana++;
            this.updateComponent();
        }
    }

    private void updateComponent() {
        class_746 player = class_310.method_1551().field_1724;
        if(player != null) {
            BarsComponent.get(player).setMana(this.mana);
        }
    }

    @Override
    public void clear() {
        // Refills without updating the component.
        this.mana = BarsComponent.MAX_MANA;
    }
}
