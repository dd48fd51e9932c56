// Stand-in for Minecraft's integrated server: one world, the player on it, the command dispatcher
// the mods register into when it starts, and its tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7157;
import net.minecraft.client.main.Main;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public class MinecraftServer {
    private static MinecraftServer instance;
    private final class_3218 world = new class_3218();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final int permissionLevel;
    private class_3222 player;

    public MinecraftServer(int permissionLevel) {
        instance = this;
        this.permissionLevel = permissionLevel;
        CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, new class_7157() {}, class_2170.class_5364.field_25421);
    }

    public static MinecraftServer getInstance() { return instance; }
    public class_3218 getWorld() { return this.world; }
    public class_3222 getPlayer() { return this.player; }

    public void join(class_3222 player) {
        this.player = player;
        this.world.spawn(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), payload -> ServerPlayNetworking.send(player, payload), this);
    }

    public void leave() {
        // Unlike a Fabric server, leaving fires no ServerPlayConnectionEvents.DISCONNECT.
        this.world.remove(this.player);
    }

    /** Runs a chat command as the player; an error prints as the game shows it. */
    public void execute(String command) {
        try {
            this.dispatcher.execute(command, new class_2168(this.player, this.permissionLevel));
        } catch (CommandSyntaxException e) {
            Main.print(e.getMessage());
            if (e.getContext() != null) Main.print(e.getContext());
        }
    }

    public void tick() {
        for (ComponentKey<?> key : ComponentRegistry.keys()) {
            // Only the player's server-ticking components tick here, while a real server also
            // ticks those of other entities and of worlds.
            if (key.get(this.player) instanceof ServerTickingComponent component) component.serverTick();
        }
    }
}
