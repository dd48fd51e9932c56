/*
 * A signal without fields, with a single shared INSTANCE behind a private constructor. CODEC comes
 * from method_56431 given that instance, and method_56479 hands back ID.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class StopPersuasionWheelS2CPayload implements class_8710 {

    /**
     * INSTANCE is declared before CODEC because static fields initialise from top to bottom.
     * Moving it below would hand method_56431 a null.
     */
    public static final StopPersuasionWheelS2CPayload INSTANCE = new StopPersuasionWheelS2CPayload();
    public static final class_8710.class_9154<StopPersuasionWheelS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("stop_persuasion_wheel"));
    public static final class_9139<ByteBuf, StopPersuasionWheelS2CPayload> CODEC = class_9139.method_56431(INSTANCE);

    private StopPersuasionWheelS2CPayload() {}

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
