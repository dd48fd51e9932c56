/*
 * Lists the thirteen ranks with index 0 for ace through 12 for king. Each has a chip value (11 for
 * ace, face value for two to ten, 10 for jack, queen and king), a face flag set only for those
 * three, and a display symbol. The index drives PlayingCard's index arithmetic, its sort order and
 * satisfiesStraight, so renumbering a rank changes card indices and which runs count.
 */
package com.welnoza.evenmorebars.common.util.card;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;

import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum Rank implements class_3542 {

    /**
     * Ace takes index 0 so it sorts below two; the high-ace cases are handled in PlayingCard's
     * rankGreaterThan and satisfiesStraight.
     */
    ACE(0, "ace", 11, false, "A"),
    TWO(1, "two", 2, false, "2"),
    THREE(2, "three", 3, false, "3"),
    FOUR(3, "four", 4, false, "4"),
    FIVE(4, "five", 5, false, "5"),
    SIX(5, "six", 6, false, "6"),
    SEVEN(6, "seven", 7, false, "7"),
    EIGHT(7, "eight", 8, false, "8"),
    NINE(8, "nine", 9, false, "9"),
    TEN(9, "ten", 10, false, "10"),
    JACK(10, "jack", 10, true, "J"),
    QUEEN(11, "queen", 10, true, "Q"),
    KING(12, "king", 10, true, "K");

    private static final IntFunction<Rank> INDEX_MAPPER = class_7995.method_47914(Rank::getIndex, values(), class_7995.class_7996.field_41664);
    public static final class_9139<ByteBuf, Rank> PACKET_CODEC = class_9135.method_56375(INDEX_MAPPER, Rank::getIndex);
    public static final Codec<Rank> CODEC = class_3542.method_28140(Rank::values);

    private final int index;
    private final String name;
    private final int chips;
    private final boolean face;
    private final String symbol;

    Rank(int index, String name, int chips, boolean face, String symbol) {
        this.index = index;
        this.name = name;
        this.chips = chips;
        this.face = face;
        this.symbol = symbol;
    }

    public int getIndex() {
        return this.index;
    }

    public int getChips() {
        return this.chips;
    }

    public boolean isFace() {
        return this.face;
    }

    public String getSymbol() {
        return this.symbol;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

}
