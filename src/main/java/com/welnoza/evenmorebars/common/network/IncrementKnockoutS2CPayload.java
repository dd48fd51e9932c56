/*
 * Carries one int amount. CODEC maps class_9135.field_48550 onto the record, building it with the
 * constructor and writing it back through amount().
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record IncrementKnockoutS2CPayload(int amount) implements class_8710 {

    public static final class_8710.class_9154<IncrementKnockoutS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("increment_knockout"));
    /**
     * No bound is applied, so zero or negative amounts are encoded as given.
     */
    public static final class_9139<ByteBuf, IncrementKnockoutS2CPayload> CODEC = class_9135.field_48550.method_56432(IncrementKnockoutS2CPayload::new, IncrementKnockoutS2CPayload::amount);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
