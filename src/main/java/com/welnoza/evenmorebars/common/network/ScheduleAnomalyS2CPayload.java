/*
 * Carries two ints, delay and warnings, each through class_9135.field_48550. method_56435 combines
 * the two field codecs and rebuilds the record with its constructor.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ScheduleAnomalyS2CPayload(int delay, int warnings) implements class_8710 {

    public static final class_8710.class_9154<ScheduleAnomalyS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("schedule_anomaly"));
    /**
     * The codec and accessor pairs follow the record's field order, delay then warnings, so they
     * must stay aligned with the constructor's parameter order.
     */
    public static final class_9139<ByteBuf, ScheduleAnomalyS2CPayload> CODEC = class_9139.method_56435(class_9135.field_48550, ScheduleAnomalyS2CPayload::delay,
            class_9135.field_48550, ScheduleAnomalyS2CPayload::warnings, ScheduleAnomalyS2CPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
