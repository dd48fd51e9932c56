/*
 * Shows a row of ten armor icons above the health bar, counting armor only from equipped items
 * whose dye color is close to a fixed purple. tick recomputes the total from scratch each tick,
 * and render draws it as full, half or empty icons. getHeight reports 10 pixels while the row is
 * visible so rows stacked above it can shift up.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;
import com.google.common.math.DoubleMath;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9282;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9848;

public class PurpleArmorLayer extends BarLayer {
    public static final PurpleArmorLayer INSTANCE = new PurpleArmorLayer(BarType.PURPLE_ARMOR);
    public static final class_2960 EMPTY = class_2960.method_60656("hud/armor_empty");
    public static final class_2960 HALF = ModInit.id("purple_armor/half");
    public static final class_2960 FULL = ModInit.id("purple_armor/full");

    private double amount;

    private PurpleArmorLayer(BarType barType) {
        super(barType);
    }

    public int getHeight() {
        // Returns 10 only when the manager allows this bar and some purple armor is counted,
        // otherwise 0.
        return ClientBarManager.INSTANCE.shouldRender(this.getBarType()) && this.amount > 0 ? 10 : 0;
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        if(this.amount <= 0) return;
        // Places the row at half the screen width minus 91, 10 pixels above the y returned by
        // getYAboveHealth.
        ctx.method_51448().method_46416((ctx.method_51421() >> 1) - 91, getYAboveHealth(client, ctx) - 10, 0);
        // Each icon stands for 2 points. For amount 7, icons is 3.5: icons 0-2 are full, icon 3 is
        // half and icons 4-9 are empty.
        double icons = amount / 2;
        for (int i = 0; i < 10; i++) {
            boolean empty = icons - i <= 0;
            boolean half = icons - i < 1;
            ctx.method_52706(class_1921::method_62277, empty ? EMPTY : half ? HALF : FULL, i * 8, 0, 9,
                    9);
        }
    }

    @Override
    public void tick(class_638 world) {
        // Resetting first means removed armor drops the total to 0, and a missing player leaves it
        // at 0.
        this.amount = 0;

        class_746 player = class_310.method_1551().field_1724;

        if (player == null) {
            return;
        }

        double base = player.method_45326(class_5134.field_23724);
        for (class_1304 slot : class_1304.values()) {
            if (!slot.method_46643()) {
                continue;
            }

            class_1799 stack = player.method_6118(slot);
            class_9282 color = stack.method_58694(class_9334.field_49644);

            // Items with no color component, or a color outside the purple range, add nothing.
            if (color == null || !isPurple(color.comp_2384())) {
                continue;
            }

            // Every qualifying piece contributes a full getArmor result, which includes base.
            this.amount += getArmor(stack, slot, base);
        }
    }

    /**
     * Starts from base and applies each modifier on the stack that targets the same attribute and
     * applies to this slot. A stack with no modifier component returns 0, not base.
     */
    private static double getArmor(class_1799 stack, class_1304 slot, double base) {
        class_9285 component = stack.method_58694(class_9334.field_49636);

        if (component == null) {
            return 0.0d;
        }

        double armor = base;
        for (class_9285.class_9287 entry : component.comp_2393()) {
            if (!entry.comp_2395().equals(class_5134.field_23724) || !entry.comp_2397().method_57286(slot)) {
                continue;
            }

            double value = entry.comp_2396().comp_2449();
            // The three operations add the value, value × base, or value × the running total. For
            // the last one, entry order matters: with base 0, a +3 entry then a +0.5 total entry
            // gives 3 and then 4.5.
            armor += switch (entry.comp_2396().comp_2450()) {
                case field_6328 -> value;
                case field_6330 -> value * base;
                case field_6331 -> value * armor;
            };
        }
        return armor;
    }

    /**
     * Each channel must be within 15 of 137, 50 and 184 respectively, inclusive. For example,
     * 140,45,190 passes, but a red of 153 fails.
     */
    private static boolean isPurple(int rgb) {
        int r = class_9848.method_61327(rgb);
        int g = class_9848.method_61329(rgb);
        int b = class_9848.method_61331(rgb);
        return DoubleMath.fuzzyEquals(r, 137, 15) &&
                DoubleMath.fuzzyEquals(g, 50, 15) &&
                DoubleMath.fuzzyEquals(b, 184, 15);
    }

    @Override
    public void clear() {
        this.amount = 0;
    }
}
