// Stand-in for Minecraft's GameOptions (class_315): the key bindings and the hidden-HUD flag.
package net.minecraft;

/**
 * Bindings here take key names as strings, not the game's input codes.
 */
public class class_315 {
    public boolean field_1842;
    public final class_304 field_1894 = new class_304("key.forward", "key.keyboard.w");
    public final class_304 field_1913 = new class_304("key.left", "key.keyboard.a");
    public final class_304 field_1881 = new class_304("key.back", "key.keyboard.s");
    public final class_304 field_1849 = new class_304("key.right", "key.keyboard.d");
    public final class_304 field_1903 = new class_304("key.jump", "key.keyboard.space");
    public final class_304 field_1832 = new class_304("key.sneak", "key.keyboard.left.shift");
    public final class_304 field_1874 = new class_304("key.drop", "key.keyboard.q");
    public final class_304 field_1879 = new class_304("key.swapOffhand", "key.keyboard.f");
    public final class_304[] field_1852 = new class_304[9];

    public class_315() {
        for (int i = 0; i < 9; i++) this.field_1852[i] = new class_304("key.hotbar." + (i + 1), "key.keyboard." + (i + 1));
    }

    /** The binding a host line names: forward, back, left, right, jump, sneak, drop, swap, hotbar.1 to hotbar.9. */
    public class_304 byName(String name) {
        return switch (name) {
            case "forward" -> this.field_1894;
            case "back" -> this.field_1881;
            case "left" -> this.field_1913;
            case "right" -> this.field_1849;
            case "jump" -> this.field_1903;
            case "sneak" -> this.field_1832;
            case "drop" -> this.field_1874;
            case "swap" -> this.field_1879;
            default -> {
                if (!name.startsWith("hotbar.")) throw new IllegalArgumentException("No key " + name);
                // "hotbar.3" gives binding index 2; a number outside 1 to 9 throws an array index
                // exception.
                yield this.field_1852[Integer.parseInt(name.substring(7)) - 1];
            }
        };
    }
}
