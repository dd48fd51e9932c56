/*
 * Carries one int playbackDelay. CODEC pairs class_9135.field_48550 with the record's constructor
 * and accessor to build and read it.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ReplayAnomalyS2CPayload(int playbackDelay) implements class_8710 {

    public static final class_8710.class_9154<ReplayAnomalyS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("replay_anomaly"));
    /**
     * The delay is sent as given, with no lower or upper bound applied.
     */
    public static final class_9139<ByteBuf, ReplayAnomalyS2CPayload> CODEC = class_9135.field_48550.method_56432(ReplayAnomalyS2CPayload::new, ReplayAnomalyS2CPayload::playbackDelay);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
