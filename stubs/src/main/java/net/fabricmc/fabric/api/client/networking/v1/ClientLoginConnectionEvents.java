// Stand-in for Fabric API's ClientLoginConnectionEvents: the client starts logging in to a server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_635;

public final class ClientLoginConnectionEvents {
    public static final Event<Init> INIT = Event.create(listeners -> (handler, client) -> {
        for (Init listener : listeners) listener.onLoginStart(handler, client);
    });

    private ClientLoginConnectionEvents() {}

    @FunctionalInterface
    public interface Init {
        void onLoginStart(class_635 handler, class_310 client);
    }
}
