/*
 * Lists seventeen bar kinds, each pairing a fixed integer index with a lower-case name that
 * method_15434 returns. PACKET_CODEC writes a kind as its index and reads it back through
 * INDEX_MAPPER, which is built from getIndex over values(). CODEC is built from values(), and
 * LIST_CODEC extends it to lists.
 */
package com.welnoza.evenmorebars.common.util;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.function.IntFunction;

import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum BarType implements class_3542 {

    /**
     * Indices run from 0 to 16 in declaration order, so each one equals the constant's ordinal;
     * the packet form carries these numbers, so renumbering or reusing one changes which kind a
     * given number reads back as.
     */
    PERSUASION_WHEEL(0, "persuasion_wheel"),
    BARN(1, "barn"),
    SALAD(2, "salad"),
    CROWBAR(3, "crowbar"),
    CARDS(4, "cards"),
    CHIPS(5, "chips"),
    MANA(6, "mana"),
    ORIENTATION(7, "orientation"),
    REGIONAL_COMPLIANCY(8, "regional_compliancy"),
    STEP_HEIGHT(9, "step_height"),
    ARMOR_TOUGHNESS(10, "armor_toughness"),
    MOTION_SICKNESS(11, "motion_sickness"),
    KNOCKOUT(12, "knockout"),
    BEDTIME(13, "bedtime"),
    STOCKS(14, "stocks"),
    ANOMALY(15, "anomaly"),
    PURPLE_ARMOR(16, "purple_armor");

    private static final IntFunction<BarType> INDEX_MAPPER = class_7995.method_47914(BarType::getIndex, values(), class_7995.class_7996.field_41664);
    public static final class_9139<ByteBuf, BarType> PACKET_CODEC = class_9135.method_56375(INDEX_MAPPER, BarType::getIndex);
    public static final Codec<BarType> CODEC = class_3542.method_28140(BarType::values);
    public static final Codec<List<BarType>> LIST_CODEC = CODEC.listOf();

    private final int index;
    private final String name;

    BarType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

}
