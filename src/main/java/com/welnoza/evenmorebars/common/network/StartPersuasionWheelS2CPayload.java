/*
 * Wraps one PersuasionWheel in a record and borrows its wire format. CODEC maps
 * PersuasionWheel.PACKET_CODEC onto the record via the constructor and the persuasionWheel()
 * accessor.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.common.util.PersuasionWheel;
import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record StartPersuasionWheelS2CPayload(PersuasionWheel persuasionWheel) implements class_8710 {

    public static final class_8710.class_9154<StartPersuasionWheelS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("start_persuasion_wheel"));
    /**
     * Any change to PersuasionWheel.PACKET_CODEC changes exactly what this record writes and
     * reads.
     */
    public static final class_9139<ByteBuf, StartPersuasionWheelS2CPayload> CODEC = PersuasionWheel.PACKET_CODEC.method_56432(StartPersuasionWheelS2CPayload::new, StartPersuasionWheelS2CPayload::persuasionWheel);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
