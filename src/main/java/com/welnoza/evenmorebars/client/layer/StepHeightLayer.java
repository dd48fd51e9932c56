/*
 * Draws one block icon per whole unit of the player's step value, with a slab for a trailing half
 * unit, in rows of ten above the health bar. Its y position subtracts the heights reported by the
 * armor-toughness and purple-armor layers, so it sits above whichever of those rows are shown.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class StepHeightLayer extends BarLayer{
    public static final StepHeightLayer INSTANCE = new StepHeightLayer(BarType.STEP_HEIGHT);
    public static final class_2960 BLOCK = ModInit.id("step_height/block");
    public static final class_2960 SLAB = ModInit.id("step_height/slab");
    private StepHeightLayer(BarType barType) {
        super(barType);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        class_746 player = client.field_1724;
        if(player == null) return;
        // Nine pixels above the health line, raised further by any visible armor-toughness or
        // purple-armor rows.
        float y = getYAboveHealth(client, ctx) - 9 - ArmorToughnessLayer.INSTANCE.getHeight(player) - PurpleArmorLayer.INSTANCE.getHeight();
        ctx.method_51448().method_46416((ctx.method_51421() >> 1) - 91, y, 0);
        float stepHeight = player.method_49476();
        int stepHeightCeil = class_3532.method_15386(stepHeight);
        // One icon per unit, rounded up, ten per row; each further row moves 9 pixels up.
        for(int i = 0; i < stepHeightCeil; i++) {
            int row = i / 10;
            int column = i % 10;
            // A slab appears only for a final fraction of at least 0.5; smaller fractions get a
            // full block. For 2.6, the icons are block, block, slab, while 2.3 gives three blocks.
            boolean slab = stepHeight - i < 1 && stepHeight - i >= 0.5;
            ctx.method_52706(class_1921::method_62277, slab ? SLAB : BLOCK, column * 8, row * -9, 9, 8);
        }
    }

    @Override
    public void tick(class_638 world) {

    }

    @Override
    public void clear() {

    }
}
