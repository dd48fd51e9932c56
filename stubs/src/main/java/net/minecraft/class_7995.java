// Stand-in for Minecraft's ValueLists (class_7995): looks values up by their index.
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class class_7995 {
    private class_7995() {}

    public static <T> IntFunction<T> method_47914(ToIntFunction<T> valueToId, T[] values, class_7996 outOfBounds) {
        int size = 0;
        for (T value : values) size = Math.max(size, valueToId.applyAsInt(value) + 1);
        Object[] byId = new Object[size];
        for (T value : values) {
            int id = valueToId.applyAsInt(value);
            if (byId[id] != null) throw new IllegalArgumentException("Duplicate entry on id " + id + ": " + byId[id] + " and " + value);
            byId[id] = value;
        }
        @SuppressWarnings("unchecked") T[] table = (T[]) byId;
        return id -> id >= 0 && id < table.length ? table[id] : switch (outOfBounds) {
            case field_41664 -> table[0];
            case field_41665 -> table[Math.floorMod(id, table.length)];
            case field_41666 -> table[id < 0 ? 0 : table.length - 1];
        };
    }

    /** What an index out of range gives: the first value, a wrapped index, or the nearest end. */
    public enum class_7996 { field_41664, field_41665, field_41666 }
}
