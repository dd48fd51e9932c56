/*
 * Draws ten toughness icons in a row above the health bar and above the purple armor row, using
 * the player's attribute value. getHeight reports the 12 pixels the row takes, or 0 when the bar
 * is hidden or the value is not positive.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class ArmorToughnessLayer extends BarLayer {
    public static final ArmorToughnessLayer INSTANCE = new ArmorToughnessLayer(BarType.ARMOR_TOUGHNESS);
    public static final class_2960 FULL = ModInit.id("armor_toughness/full");
    public static final class_2960 HALF = ModInit.id("armor_toughness/half");
    public static final class_2960 EMPTY = ModInit.id("armor_toughness/empty");

    private ArmorToughnessLayer(BarType barType) {
        super(barType);
    }

    public int getHeight(class_746 player) {
        return ClientBarManager.INSTANCE.shouldRender(this.getBarType()) && player.method_45325(class_5134.field_23725) > 0 ? 12 : 0;
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        class_746 player = client.field_1724;
        if(player == null) return;
        // Each icon stands for two points. Example: a value of 5 gives 2.5, so icons 0 and 1 are
        // full, icon 2 is half (0.5 left) and the rest are empty.
        float toughness = (float) player.method_45325(class_5134.field_23725) / 2;
        if(toughness == 0) return;
        float y = this.getYAboveHealth(client, ctx) - 12 - PurpleArmorLayer.INSTANCE.getHeight();

        // Icons start 91 pixels left of the centre and sit 8 apart while 9 wide, so neighbours
        // overlap by one pixel.
        ctx.method_51448().method_46416((ctx.method_51421() >> 1) - 91, y, 0);
        for(int i = 0; i < 10; i++) {
            boolean empty = toughness - i <= 0;
            boolean half = toughness - i < 1;
            ctx.method_52706(class_1921::method_62277, empty ? EMPTY : half ? HALF : FULL, i * 8, 0, 9, 11);
        }
    }

    /**
     * No state is kept, so tick and clear do nothing.
     */
    @Override
    public void tick(class_638 world) {

    }

    @Override
    public void clear() {

    }
}
