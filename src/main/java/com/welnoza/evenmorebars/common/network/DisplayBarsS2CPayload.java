/*
 * Holds a boolean flag and a list of BarType values. CODEC writes the flag through
 * class_9135.field_48547 and the list through BarType.PACKET_CODEC wrapped by method_56433, and
 * the record constructor rebuilds both on read.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.core.ModInit;

import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DisplayBarsS2CPayload(boolean add, List<BarType> barTypes) implements class_8710 {
    public static final class_8710.class_9154<DisplayBarsS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("display_bars"));
    public static final class_9139<class_2540, DisplayBarsS2CPayload> CODEC = class_9139.method_56435(
            class_9135.field_48547, DisplayBarsS2CPayload::add,
            BarType.PACKET_CODEC.method_56433(class_9135.method_56363()), DisplayBarsS2CPayload::barTypes,
            DisplayBarsS2CPayload::new
    );

    /**
     * Convenience form for one bar: List.of makes an immutable one-element list and throws if
     * barType is null.
     */
    public DisplayBarsS2CPayload(boolean add, BarType barType) {
        this(add, List.of(barType));
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
