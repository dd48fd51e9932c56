// Stand-in for Minecraft's ItemStack (class_1799): an item with its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1792.of("air"));
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 item) { return this.item == item; }
    public class_1792 getItem() { return this.item; }

    /**
     * Only components set here; the game also gives the item's defaults.
     */
    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) this.components.get(type); }

    public <T> void set(class_9331<T> type, T value) { this.components.put(type, value); }
}
