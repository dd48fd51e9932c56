/*
 * Registers the /bars command tree, gated by method_9259(2) on the source, and every branch acts
 * on the player running it through method_9207. show and hide take either * for every BarType or a
 * single bar, and go through the synced BarsComponent methods so the client updates at once.
 * persuasion_wheel start and stop replace the player's wheel. anomaly schedule, track and replay
 * only forward their integer arguments to the client as payloads. Each executor returns 1 whether
 * or not anything changed.
 */
package com.welnoza.evenmorebars.common.command;

import com.welnoza.evenmorebars.common.cca.BarsComponent;
import com.welnoza.evenmorebars.common.network.ReplayAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.network.ScheduleAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.network.TrackAnomalyS2CPayload;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.PersuasionWheel;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

public class BarsCommand {
    public static void register(
            CommandDispatcher<class_2168> dispatcher,
            class_7157 registryAccess
    ) {
        // The integer bounds are checked by IntegerArgumentType before any executor runs. schedule
        // needs delay and warnings of at least 1, track needs ticks from 1 to 1000 and a delay of
        // at least 0, and replay needs a delay of at least 0. The * literal and the bar argument
        // are siblings, so show * and show <bar> reach different executors.
        dispatcher.register(
                class_2170.method_9247("bars")
                        .requires(source -> source.method_9259(2))
                        .then(
                                class_2170.method_9247("show")
                                        .then(
                                                class_2170.method_9247("*")
                                                        .executes(ctx -> executeDisplayAll(ctx.getSource(), ctx.getSource().method_9207(), true))
                                        ).then(
                                                class_2170.method_9244("bar", BarArgumentType.bar())
                                                        .executes(ctx -> executeDisplay(ctx.getSource(), ctx.getSource().method_9207(), BarArgumentType.getBar(ctx, "bar"), true))
                                        )
                        ).then(
                                class_2170.method_9247("hide")
                                        .then(
                                                class_2170.method_9247("*")
                                                        .executes(ctx -> executeDisplayAll(ctx.getSource(), ctx.getSource().method_9207(), false))
                                        ).then(
                                                class_2170.method_9244("bar", BarArgumentType.bar())
                                                        .executes(ctx -> executeDisplay(ctx.getSource(), ctx.getSource().method_9207(), BarArgumentType.getBar(ctx, "bar"), false))
                                        )
                        ).then(
                                class_2170.method_9247("persuasion_wheel")
                                        .then(
                                                class_2170.method_9247("start")
                                                        .executes(ctx -> executeStartPersuasionWheel(ctx.getSource(), ctx.getSource().method_9207()))
                                        ).then(
                                                class_2170.method_9247("stop")
                                                        .executes(ctx -> executeStopPersuasionWheel(ctx.getSource(), ctx.getSource().method_9207()))
                                        )
                        ).then(
                                class_2170.method_9247("anomaly")
                                        .then(
                                                class_2170.method_9247("schedule")
                                                        .then(
                                                                class_2170.method_9244("delay", IntegerArgumentType.integer(1))
                                                                        .then(
                                                                                class_2170.method_9244("warnings", IntegerArgumentType.integer(1))
                                                                                        .executes(ctx -> executeScheduleAnomaly(ctx.getSource(), ctx.getSource().method_9207(), IntegerArgumentType.getInteger(ctx, "delay"), IntegerArgumentType.getInteger(ctx, "warnings")))
                                                                        )
                                                        )
                                        ).then(
                                                class_2170.method_9247("track")
                                                        .then(
                                                                class_2170.method_9244("ticks", IntegerArgumentType.integer(1, 1000))
                                                                        .then(
                                                                                class_2170.method_9244("delay", IntegerArgumentType.integer(0))
                                                                                        .executes(ctx -> executeTrackAnomaly(ctx.getSource(), ctx.getSource().method_9207(), IntegerArgumentType.getInteger(ctx, "ticks"), IntegerArgumentType.getInteger(ctx, "delay")))
                                                                        )
                                                        )
                                        ).then(
                                                class_2170.method_9247("replay")
                                                        .then(
                                                                class_2170.method_9244("delay", IntegerArgumentType.integer(0))
                                                                        .executes(ctx -> executeReplayAnomaly(ctx.getSource(), ctx.getSource().method_9207(), IntegerArgumentType.getInteger(ctx, "delay")))
                                                        )
                                        )
                        )
        );
    }

    /**
     * Shows or hides one bar through the synced overloads, so the set change and the client
     * payload happen in the same call.
     */
    private static int executeDisplay(class_2168 source, class_3222 player, BarType barType, boolean add) {
        BarsComponent component = BarsComponent.get(player);
        if(add) {
            component.addBar(player, barType);
        } else {
            component.removeBar(player, barType);
        }
        return 1;
    }

    /**
     * Applies the change to every BarType value at once and sends one payload carrying the whole
     * list rather than one per bar; hiding bars that are not shown still sends the payload.
     */
    private static int executeDisplayAll(class_2168 source, class_3222 player, boolean add) {
        List<BarType> list = Arrays.asList(BarType.values());
        BarsComponent component = BarsComponent.get(player);
        if(add) {
            component.addBars(player, list);
        } else {
            component.removeBars(player, list);
        }
        return 1;
    }

    /**
     * Each start builds a fresh wheel from the player's method_59922 random. This replaces any
     * running wheel and drops its target entity before the new wheel is sent to the client.
     */
    private static int executeStartPersuasionWheel(class_2168 source, class_3222 player) {
        BarsComponent.get(player).setPersuasionWheel(player, new PersuasionWheel(player.method_59922()));
        return 1;
    }

    /**
     * Passing null makes the synced setter send the stop payload and clear the target entity, even
     * when no wheel was running.
     */
    private static int executeStopPersuasionWheel(class_2168 source, class_3222 player) {
        BarsComponent.get(player).setPersuasionWheel(player, null);
        return 1;
    }

    /**
     * The payload is only sent if the ANOMALY bar is shown for this player; otherwise the command
     * does nothing but still reports 1.
     */
    private static int executeScheduleAnomaly(class_2168 source, class_3222 player, int delay, int warnings) {
        if(BarsComponent.get(player).hasBar(BarType.ANOMALY)) {
            ServerPlayNetworking.send(player, new ScheduleAnomalyS2CPayload(delay, warnings));
        }
        return 1;
    }

    /**
     * Same ANOMALY guard; ticks already arrives limited to 1..1000 by its argument, and delay may
     * be 0.
     */
    private static int executeTrackAnomaly(class_2168 source, class_3222 player, int ticks, int delay) {
        if(BarsComponent.get(player).hasBar(BarType.ANOMALY)) {
            ServerPlayNetworking.send(player, new TrackAnomalyS2CPayload(ticks, delay));
        }
        return 1;
    }

    /**
     * Same ANOMALY guard; only the delay, which may be 0, is forwarded.
     */
    private static int executeReplayAnomaly(class_2168 source, class_3222 player, int delay) {
        if(BarsComponent.get(player).hasBar(BarType.ANOMALY)) {
            ServerPlayNetworking.send(player, new ReplayAnomalyS2CPayload(delay));
        }
        return 1;
    }
}
