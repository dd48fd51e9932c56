/*
 * Wraps a single int cooldown in a record. CODEC maps the int codec class_9135.field_48550 onto
 * the record, using the constructor when reading and the cooldown() accessor when writing.
 */
package com.welnoza.evenmorebars.common.network;

import com.welnoza.evenmorebars.core.ModInit;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CrowbarCooldownS2CPayload(int cooldown) implements class_8710 {

    public static final class_8710.class_9154<CrowbarCooldownS2CPayload> ID = new class_8710.class_9154<>(ModInit.id("crowbar_cooldown"));
    /**
     * Any int passes through unchanged; nothing here bounds it or checks its sign.
     */
    public static final class_9139<ByteBuf, CrowbarCooldownS2CPayload> CODEC = class_9135.field_48550.method_56432(CrowbarCooldownS2CPayload::new, CrowbarCooldownS2CPayload::cooldown);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
