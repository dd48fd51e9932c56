/*
 * Carries one int slot. CODEC maps it to and from class_9135.field_48550 through the record
 * constructor and slot().
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Nothing here checks slot against a wheel size, so any int, even a negative one, is passed on
 * unchanged.
 */
public record PersuasionWheelSelectC2SPayload(int slot) implements class_8710 {

    public static final class_8710.class_9154<PersuasionWheelSelectC2SPayload> ID = new class_8710.class_9154<>(ModInit.id("persuasion_wheel_select"));
    public static final class_9139<ByteBuf, PersuasionWheelSelectC2SPayload> CODEC = class_9135.field_48550.method_56432(PersuasionWheelSelectC2SPayload::new, PersuasionWheelSelectC2SPayload::slot);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
