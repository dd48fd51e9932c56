// Stand-in for Minecraft's Item (class_1792): an item known by its id.
package net.minecraft;

public class class_1792 {
    public static final class_2378<class_1792> REGISTRY = new class_2378<>();
    private final class_2960 id;

    private class_1792(class_2960 id) {
        this.id = id;
    }

    /** The item of that name; a name the game has not seen yet becomes a new plain item. */
    public static class_1792 of(String name) {
        class_2960 id = class_2960.method_60654(name);
        class_1792 item = REGISTRY.get(id);
        return item != null ? item : REGISTRY.register(id, new class_1792(id));
    }

    public class_1799 method_7854() { return new class_1799(this); }

    @Override
    public String toString() { return this.id.toString(); }
}
