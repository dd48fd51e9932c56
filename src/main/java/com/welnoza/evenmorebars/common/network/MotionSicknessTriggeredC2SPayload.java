/*
 * Signals an event without data. The class holds no fields, its constructor is private so INSTANCE
 * is the only object, and CODEC is built by method_56431 from that one instance.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class MotionSicknessTriggeredC2SPayload implements class_8710 {

    /**
     * Static fields initialise in textual order, so INSTANCE must stay above CODEC, or CODEC would
     * be built with null.
     */
    public static final MotionSicknessTriggeredC2SPayload INSTANCE = new MotionSicknessTriggeredC2SPayload();
    public static final class_9139<ByteBuf, MotionSicknessTriggeredC2SPayload> CODEC = class_9139.method_56431(INSTANCE);
    public static final class_8710.class_9154<MotionSicknessTriggeredC2SPayload> ID = new class_8710.class_9154<>(ModInit.id("motion_sickness_triggered"));

    private MotionSicknessTriggeredC2SPayload() {}

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

}
