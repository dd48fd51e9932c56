// Stand-in for Minecraft's KeyBinding (class_304): a named binding to a key that counts its presses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<class_3675.class_306, class_304> field_1658 = new HashMap<>();
    private final String translationKey;
    private final class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String translationKey, String key) {
        this.translationKey = translationKey;
        this.boundKey = new class_3675.class_306(key);
        field_1658.put(this.boundKey, this);
    }

    /** A key went down: the binding on that key counts one press. */
    public static void method_1420(class_3675.class_306 key) {
        class_304 keyBinding = field_1658.get(key);
        if (keyBinding != null) {
            keyBinding.timesPressed++;
        }
    }

    /** Takes one counted press, if there is one. */
    public boolean method_1436() {
        if (this.timesPressed == 0) return false;
        this.timesPressed--;
        return true;
    }

    public void method_1425() {
        this.timesPressed = 0;
    }

    public boolean method_1435(class_304 other) {
        return this.boundKey.equals(other.boundKey);
    }

    public class_3675.class_306 getBoundKey() { return this.boundKey; }
}
