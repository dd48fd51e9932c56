/*
 * Carries one int mana value. CODEC maps class_9135.field_48550 onto the record through the
 * constructor and the mana() accessor.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ManaS2CPayload(int mana) implements class_8710 {
    public static final class_8710.class_9154<ManaS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("mana"));
    /**
     * No range check is made here, so negative or oversized values go out as given.
     */
    public static final class_9139<ByteBuf, ManaS2CPayload> CODEC = class_9135.field_48550.method_56432(ManaS2CPayload::new, ManaS2CPayload::mana);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
