/*
 * Lists the four suits with index 0 to 3, a lower-case singular name, a display character and a
 * color. The index decides which block of thirteen a PlayingCard index falls in and breaks ties in
 * its sort order.
 */
package com.welnoza.evenmorebars.common.util.card;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;

import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum Suit implements class_3542 {

    CLUB(0, "club", '\u2663', 0x2D3DCC),
    DIAMOND(1, "diamond", '\u2666', 0xFF7D1F),
    HEART(2, "heart", '\u2665', 0xDD1818),
    SPADE(3, "spade", '\u2660', 0x1A0655);

    private static final IntFunction<Suit> INDEX_MAPPER = class_7995.method_47914(Suit::getIndex, values(), class_7995.class_7996.field_41664);
    public static final class_9139<ByteBuf, Suit> PACKET_CODEC = class_9135.method_56375(INDEX_MAPPER, Suit::getIndex);
    public static final Codec<Suit> CODEC = class_3542.method_28140(Suit::values);

    private final int index;
    private final String name;
    private final char symbol;
    private final int color;

    Suit(int index, String name, char symbol, int color) {
        this.index = index;
        this.name = name;
        this.symbol = symbol;
        // The top byte is forced to 0xFF, so 0xDD1818 is stored as 0xFFDD1818 and getColor never
        // returns the plain 24-bit value.
        this.color = 0xFF000000 | color;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    public char getSymbol() {
        return this.symbol;
    }

    public int getColor() {
        return this.color;
    }

}
