// Stand-in for Fabric Loader: finds each mod's fabric.mod.json on the class path and calls its
// entrypoints of a given name, in the order the mods were found.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final List<JsonObject> mods = new ArrayList<>();
    private final Set<String> declaredComponents = new HashSet<>();

    private FabricLoaderImpl() {
        try {
            for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    this.mods.add(mod);
                    if (mod.has("custom") && mod.getAsJsonObject("custom").has("cardinal-components")) {
                        mod.getAsJsonObject("custom").getAsJsonArray("cardinal-components").forEach(id -> this.declaredComponents.add(id.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public List<String> modIds() {
        return this.mods.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    public boolean isComponentDeclared(String id) {
        return this.declaredComponents.contains(id);
    }

    /** Makes each entrypoint of that name and hands it, with its mod id, to the caller. */
    public <T> void invokeEntrypoints(String name, Class<T> type, BiConsumer<String, T> invoker) {
        for (JsonObject mod : this.mods) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(name)) continue;
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(name)) {
                try {
                    // Each entry must be a plain class name, where Fabric Loader also takes
                    // objects with an adapter and a value, which fail here at getAsString, and
                    // field or method references.
                    Class<?> clazz = Class.forName(entrypoint.getAsString(), true, FabricLoaderImpl.class.getClassLoader());
                    invoker.accept(mod.get("id").getAsString(), type.cast(clazz.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    // Fabric Loader reports such failures as EntrypointException instead.
                    throw new IllegalStateException("Could not create entrypoint " + entrypoint + " of " + mod.get("id"), e);
                }
            }
        }
    }
}
