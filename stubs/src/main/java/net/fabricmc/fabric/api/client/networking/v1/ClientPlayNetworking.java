// Stand-in for Fabric API's ClientPlayNetworking: sends payloads to the server and calls the
// receiver registered for each payload id the server sends.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /**
     * The server stub's player gets the payload at once, on this thread, after a codec round trip;
     * Fabric sends it over the connection.
     */
    public static void send(class_8710 payload) {
        Main.print("-> server %s", payload.method_56479().comp_2242());
        ServerPlayNetworking.receive(MinecraftServer.getInstance().getPlayer(), PayloadTypeRegistry.playC2S().transfer(payload));
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(payload.method_56479().comp_2242());
        if (handler == null) throw new IllegalStateException("No client receiver for payload " + payload.method_56479().comp_2242());
        class_310 client = class_310.method_1551();
        handler.receive(payload, new Context(client, client.field_1724));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Fabric's Context also offers responseSender, which this record lacks.
     */
    public record Context(class_310 client, class_746 player) {}
}
