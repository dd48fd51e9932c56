// Stand-in for Minecraft itself: starts the mods as Fabric Loader does, then runs one integrated
// server and its client (an op player, a world with a villager and doors) as a game loop driven by
// typed lines, printing what the game would show. With --datagen DIR it runs the data generators.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientLoginConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;

public final class Main {
    private static final UUID PLAYER_UUID = new UUID(0, 1);
    private static PrintStream out = System.out;
    private final class_310 client = new class_310();
    private final class_638 clientWorld = new class_638();
    private final MinecraftServer server;
    private final List<class_2960> hudOrder = new ArrayList<>(List.of(class_2960.method_60656("hotbar_and_bars"), IdentifiedLayer.SLEEP, class_2960.method_60656("chat")));
    private final Map<class_2960, IdentifiedLayer> hudLayers = new HashMap<>();
    private final int width;
    private final int height;
    private int nextEntityId = 1;
    private float turnYaw;
    private float turnPitch;

    private Main(int permissionLevel, int width, int height) {
        this.width = width;
        this.height = height;
        FabricLoaderImpl.INSTANCE.invokeEntrypoints("client", ClientModInitializer.class, (mod, entrypoint) -> entrypoint.onInitializeClient());
        HudLayerRegistrationCallback.EVENT.invoker().register((beforeThis, layer) -> {
            this.hudOrder.add(this.hudOrder.indexOf(beforeThis), layer.id());
            this.hudLayers.put(layer.id(), layer);
            return null;
        });
        this.client.field_36434.reload(new class_3300() {}, new class_3695() {});
        this.server = new MinecraftServer(permissionLevel);
        print("argument types: %s", ArgumentTypeRegistry.serializers().keySet());
        class_1297 villager = this.spawn(class_1299.field_6077, 0, 3);
        print("villager %d", villager.method_5628());
        this.login(null);
    }

    public static void run(String[] args, InputStream in, PrintStream output) throws Exception {
        out = output;
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        if (options.containsKey("--datagen")) {
            loader.invokeEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class, (mod, entrypoint) -> {
                FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(mod, Path.of(options.get("--datagen"))));
                entrypoint.onInitializeDataGenerator(generator);
                generator.run();
            });
            return;
        }
        EntityComponentFactoryRegistry registry = new EntityComponentFactoryRegistry();
        loader.invokeEntrypoints("cardinal-components", EntityComponentInitializer.class, (mod, entrypoint) -> entrypoint.registerEntityComponentFactories(registry));
        loader.invokeEntrypoints("main", ModInitializer.class, (mod, entrypoint) -> entrypoint.onInitialize());
        Main game = new Main(Integer.parseInt(options.getOrDefault("--op-level", "4")),
                Integer.parseInt(options.getOrDefault("--width", "427")), Integer.parseInt(options.getOrDefault("--height", "240")));
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            print("> %s", line);
            try {
                game.handle(line.trim());
            } catch (RuntimeException e) {
                print("error: %s", e);
            }
            game.client.runTasks();
            game.removeDespawned();
        }
    }

    /** The server tells the client which entities are gone. */
    private void removeDespawned() {
        List<class_1297> gone = new ArrayList<>();
        for (class_1297 entity : this.clientWorld.entities()) {
            if (this.server.getWorld().method_8469(entity.method_5628()) == null && entity != this.clientPlayer()) gone.add(entity);
        }
        gone.forEach(this.clientWorld::remove);
    }

    public static void print(String format, Object... args) {
        out.println(args.length == 0 ? format : String.format(Locale.ROOT, format, args));
    }

    /** A number as the output shows it: whole numbers bare, others to two decimals. */
    public static String num(double value) {
        if (Math.abs(value - Math.rint(value)) < 0.005) return Long.toString(Math.round(value));
        return String.format(Locale.ROOT, "%.2f", value).replaceAll("0+$", "");
    }

    public static String color(int argb) {
        return String.format("#%08X", argb);
    }

    private class_3222 serverPlayer() { return this.server.getPlayer(); }
    private class_746 clientPlayer() { return this.client.field_1724; }

    /** Logs the client in and the player joins, loading the saved component data if there is some. */
    private void login(Map<ComponentKey<?>, class_2487> saved) {
        ClientLoginConnectionEvents.INIT.invoker().onLoginStart(new class_635(this.client), this.client);
        int id = this.nextEntityId++;
        class_3222 serverPlayer = new class_3222(this.server.getWorld());
        class_746 clientPlayer = new class_746(this.clientWorld, this.client.field_1690);
        for (class_1297 player : List.of(serverPlayer, clientPlayer)) {
            player.setId(id);
            player.setUuid(PLAYER_UUID);
        }
        if (saved != null) saved.forEach((key, nbt) -> key.get(serverPlayer).readFromNbt(nbt, new class_7225.class_7874() {}));
        this.client.field_1687 = this.clientWorld;
        this.client.field_1724 = clientPlayer;
        this.clientWorld.spawn(clientPlayer);
        this.server.join(serverPlayer);
    }

    private class_1297 spawn(class_1299<?> type, double x, double z) {
        int id = this.nextEntityId++;
        class_1297 serverEntity = type.method_5883(this.server.getWorld(), class_3730.field_16465);
        class_1297 clientEntity = type.method_5883(this.clientWorld, class_3730.field_16465);
        for (class_1297 entity : List.of(serverEntity, clientEntity)) {
            entity.setId(id);
            entity.field_22467 = new class_243(x, 0, z);
            entity.method_37908().spawn(entity);
        }
        return serverEntity;
    }

    private void handle(String line) {
        if (line.startsWith("/")) {
            this.server.execute(line.substring(1));
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "tick" -> this.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "render" -> this.render();
            case "use" -> this.use(class_1792.of(words[1]));
            case "summon" -> this.summon(words);
            case "attack" -> this.attack(Integer.parseInt(words[1]), words.length > 2 ? Float.parseFloat(words[2]) : 5);
            case "turn" -> {
                this.turnYaw = Float.parseFloat(words[1]);
                this.turnPitch = Float.parseFloat(words[2]);
                this.tick(words.length > 3 ? Integer.parseInt(words[3]) : 1);
                this.turnYaw = this.turnPitch = 0;
            }
            case "key" -> {
                class_304 binding = this.client.field_1690.byName(words[1]);
                class_304.method_1420(binding.getBoundKey());
                print("key %s %s", words[1], binding.method_1436() ? "counted" : "not counted");
            }
            case "sneak" -> {
                boolean sneaking = words[1].equals("on");
                for (class_1657 player : List.of(this.serverPlayer(), this.clientPlayer())) {
                    player.sneaking = sneaking;
                    player.method_18380(sneaking ? class_4050.field_18081 : class_4050.field_18076);
                }
            }
            case "trade" -> {
                if (this.server.getWorld().method_8469(Integer.parseInt(words[1])) instanceof class_1646 villager) {
                    villager.method_5992(this.serverPlayer(), class_1268.field_5808);
                } else {
                    print("no villager %s", words[1]);
                }
            }
            case "close" -> {
                if (this.serverPlayer().field_7512 != null) this.serverPlayer().field_7512.method_7595(this.serverPlayer());
                else print("no screen open");
            }
            case "door" -> this.useDoor(words[1].equals("iron") ? class_2323.IRON_DOOR : class_2323.OAK_DOOR, new class_2338(words[1].equals("iron") ? 1 : 2, 0, 5));
            case "set" -> this.set(words[1], words[2]);
            case "equip" -> this.equip(words);
            case "rejoin" -> this.rejoin();
            default -> print("unknown line: %s", line);
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // The server tick and then the client's run in turn on this one thread; in Minecraft
            // the integrated server ticks on its own thread.
            this.server.tick();
            class_746 player = this.clientPlayer();
            player.field_5982 = player.method_36454();
            player.field_6004 = player.method_36455();
            player.field_6259 = player.field_6241;
            player.field_6220 = player.field_6283;
            player.field_3931 = player.method_36454();
            player.field_3914 = player.method_36455();
            player.field_6038 = player.method_23317();
            player.field_5971 = player.field_22467.field_1351;
            player.field_5989 = player.method_23321();
            player.method_36456(player.method_36454() + this.turnYaw);
            player.method_36457(class_3532.method_15363(player.method_36455() + this.turnPitch, -90, 90));
            player.field_6241 = player.method_36454();
            player.field_6283 = player.method_36454();
            player.field_6012++;
            this.client.field_1705.field_2033 = class_3532.method_15386(player.method_6032());
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(this.clientWorld);
            this.client.runTasks();
        }
    }

    private void render() {
        class_332 context = new class_332(this.width, this.height);
        // Progress is always 1 here; Minecraft's counter gives each frame's fraction of the way
        // into the next tick.
        class_9779 tickCounter = ignoreFreeze -> 1.0f;
        for (class_2960 id : this.hudOrder) {
            IdentifiedLayer layer = this.hudLayers.get(id);
            if (layer != null) layer.render(context, tickCounter);
        }
        class_243 camera = new class_243(this.clientPlayer().method_23317(), this.clientPlayer().method_23323(0.9), this.clientPlayer().method_23321());
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(new class_761(), new class_4587(), class_4597.printing(), new class_4184(camera), tickCounter));
    }

    private void use(class_1792 item) {
        this.serverPlayer().equip(class_1304.field_6173, item.method_7854());
        this.clientPlayer().equip(class_1304.field_6173, item.method_7854());
        class_1269 clientResult = UseItemCallback.EVENT.invoker().interact(this.clientPlayer(), this.clientWorld, class_1268.field_5808);
        class_1269 serverResult = UseItemCallback.EVENT.invoker().interact(this.serverPlayer(), this.server.getWorld(), class_1268.field_5808);
        print("use %s: client %s, server %s%s", item, clientResult, serverResult,
                clientResult == class_1269.field_5811 && serverResult == class_1269.field_5811 ? " (used as usual)" : "");
    }

    @SuppressWarnings("unchecked")
    private void summon(String[] words) {
        class_1299<?> type = class_1299.REGISTRY.get(class_2960.method_60654(words[1]));
        if (type == null) {
            print("no entity type %s", words[1]);
            return;
        }
        class_1297 entity = this.spawn(type, 0, 3);
        for (int i = 2; i < words.length; i++) {
            String[] component = words[i].split("=", 2);
            class_9331<String> componentType = (class_9331<String>) class_9334.REGISTRY.get(class_2960.method_60654(component[0]));
            entity.method_66654(componentType, component[1]);
            this.clientWorld.method_8469(entity.method_5628()).method_66654(componentType, component[1]);
        }
        print("summoned %s %d", type, entity.method_5628());
    }

    private void attack(int id, float damage) {
        class_1297 clientEntity = this.clientWorld.method_8469(id);
        if (clientEntity == null) {
            print("no entity %d", id);
            return;
        }
        // The callback fires on the client only and the server then takes the damage directly;
        // with Fabric API in the game it fires again on the server before the hit lands.
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(this.clientPlayer(), this.clientWorld, class_1268.field_5808, clientEntity, new class_3966(clientEntity));
        if (result != class_1269.field_5811) {
            print("attack on %d taken over: %s", id, result);
        } else if (this.server.getWorld().method_8469(id) instanceof class_1309 entity) {
            entity.damage(this.server.getWorld(), new class_1282(this.serverPlayer()), damage);
        }
    }

    private void useDoor(class_2323 door, class_2338 pos) {
        for (class_1937 world : List.of(this.clientWorld, this.server.getWorld())) {
            class_1657 player = world == this.clientWorld ? this.clientPlayer() : this.serverPlayer();
            class_2680 state = world.getBlockState(pos) != null ? world.getBlockState(pos) : new class_2680(door, false);
            door.method_55766(state, world, pos, player, new class_3965(new class_243(pos.x(), pos.y(), pos.z()), pos));
        }
    }

    private void set(String what, String value) {
        if (what.equals("hud_hidden")) this.client.field_1690.field_1842 = Boolean.parseBoolean(value);
        else for (class_1657 player : List.of(this.serverPlayer(), this.clientPlayer())) {
            switch (what) {
                case "health" -> player.setHealth(Float.parseFloat(value));
                case "absorption" -> player.setAbsorption(Float.parseFloat(value));
                case "armor" -> player.setBaseValue(class_5134.field_23724, Double.parseDouble(value));
                case "armor_toughness" -> player.setBaseValue(class_5134.field_23725, Double.parseDouble(value));
                case "step_height" -> player.setBaseValue(class_5134.field_47761, Double.parseDouble(value));
                case "air" -> player.air = Integer.parseInt(value);
                case "xp_level" -> player.field_7520 = Integer.parseInt(value);
                case "time" -> player.method_37908().setTimeOfDay(Long.parseLong(value));
                default -> throw new IllegalArgumentException("Nothing to set called " + what);
            }
        }
        print("set %s %s", what, value);
    }

    private void equip(String[] words) {
        class_1304 slot = class_1304.byName(words[1]);
        for (class_1657 player : List.of(this.serverPlayer(), this.clientPlayer())) {
            class_1799 stack = class_1792.of(words[2]).method_7854();
            for (int i = 3; i < words.length; i++) {
                String[] option = words[i].split("=", 2);
                if (option[0].equals("color")) stack.set(class_9334.field_49644, new class_9282(Integer.parseInt(option[1].replace("#", ""), 16)));
                if (option[0].equals("armor")) stack.set(class_9334.field_49636, new class_9285(List.of(new class_9285.class_9287(
                        class_5134.field_23724, new class_1322(Double.parseDouble(option[1]), class_1322.class_1323.field_6328), new class_9274(slot)))));
            }
            player.equip(slot, stack);
        }
        print("equipped %s on %s", words[2], words[1]);
    }

    /** Saves the player's data, logs out, logs back in and joins with it. */
    private void rejoin() {
        Map<ComponentKey<?>, class_2487> saved = new HashMap<>();
        for (ComponentKey<?> key : ComponentRegistry.keys()) {
            class_2487 nbt = new class_2487();
            key.get(this.serverPlayer()).writeToNbt(nbt, new class_7225.class_7874() {});
            saved.put(key, nbt);
            print("saved %s: %s", key.getId(), nbt);
        }
        this.server.leave();
        this.clientWorld.remove(this.clientPlayer());
        this.client.field_1724 = null;
        this.client.field_1687 = null;
        print("logged out");
        this.login(saved);
        print("joined");
    }
}
