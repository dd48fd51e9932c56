/*
 * Carries one int. CODEC converts between the int codec class_9135.field_48550 and the record
 * through its constructor and the id() accessor.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The component id and its accessor id() are separate from the static constant ID.
 */
public record KnockoutC2SPayload(int id) implements class_8710 {
    public static final class_8710.class_9154<KnockoutC2SPayload> ID = new class_8710.class_9154<>(ModInit.id("knockout"));
    public static final class_9139<ByteBuf, KnockoutC2SPayload> CODEC = class_9135.field_48550.method_56432(KnockoutC2SPayload::new, KnockoutC2SPayload::id);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
