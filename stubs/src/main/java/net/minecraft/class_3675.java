// Stand-in for Minecraft's InputUtil (class_3675) and its Key (class_306).
package net.minecraft;

public final class class_3675 {
    private class_3675() {}

    public record class_306(String name) {}
}
