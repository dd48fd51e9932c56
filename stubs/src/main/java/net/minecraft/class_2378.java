// Stand-in for Minecraft's Registry (class_2378): values by identifier, both ways.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * A repeated id overwrites; the game's registry refuses it.
     */
    public <V extends T> V register(class_2960 id, V value) {
        this.byId.put(id, value);
        this.ids.put(value, id);
        return value;
    }

    public T get(class_2960 id) { return this.byId.get(id); }
    public class_2960 getId(T value) { return this.ids.get(value); }
}
