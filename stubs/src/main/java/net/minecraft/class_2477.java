// Stand-in for Minecraft's Language (class_2477): English names from assets/<ns>/lang/en_us.json of
// the game and each mod on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * Reads every en_us.json once, on first lookup; a later-loaded file's key replaces an earlier one,
 * and an unknown key returns itself.
 */
public final class class_2477 {
    private static Map<String, String> translations;

    private class_2477() {}

    public static String get(String key) {
        if (translations == null) {
            translations = new HashMap<>();
            load("minecraft");
            FabricLoaderImpl.INSTANCE.modIds().forEach(class_2477::load);
        }
        return translations.getOrDefault(key, key);
    }

    private static void load(String namespace) {
        try (InputStream in = class_2477.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) translations.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
