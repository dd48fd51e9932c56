// Stand-in for Minecraft's NbtCompound (class_2487): named values, as codecs write them.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** The value under key read by the codec, or empty when the key is missing or does not decode. */
    public <T> Optional<T> method_67491(String key, Codec<T> codec) {
        if (!this.entries.containsKey(key)) return Optional.empty();
        try {
            return Optional.of(codec.decode(this.entries.get(key)));
        } catch (IllegalArgumentException e) {
            return Optional.empty();
        }
    }

    public <T> void method_67494(String key, Codec<T> codec, T value) {
        this.entries.put(key, codec.encode(value));
    }

    /** Writes nothing for a null value. */
    public <T> void method_68082(String key, Codec<T> codec, @Nullable T value) {
        if (value != null) this.method_67494(key, codec, value);
    }

    public void method_10569(String key, int value) {
        this.entries.put(key, value);
    }

    public int method_68083(String key, int fallback) {
        return this.entries.get(key) instanceof Number number ? number.intValue() : fallback;
    }

    @Override
    public String toString() {
        return this.entries.toString();
    }
}
