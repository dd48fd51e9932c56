/*
 * Carries two ints, trackingTicks and playbackDelay, each using class_9135.field_48550.
 * method_56435 combines them, and the record constructor rebuilds the record from both.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TrackAnomalyS2CPayload(int trackingTicks, int playbackDelay) implements class_8710 {

    public static final class_8710.class_9154<TrackAnomalyS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("track_anomaly"));
    /**
     * The field codecs are listed in constructor order, trackingTicks first. Swapping the pairs
     * without swapping the record components would mix up the two values.
     */
    public static final class_9139<ByteBuf, TrackAnomalyS2CPayload> CODEC = class_9139.method_56435(class_9135.field_48550, TrackAnomalyS2CPayload::trackingTicks,
            class_9135.field_48550, TrackAnomalyS2CPayload::playbackDelay, TrackAnomalyS2CPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
