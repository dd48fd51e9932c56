// Stand-in for Minecraft's Util (class_156): shuffling with the game's random.
package net.minecraft;

import java.util.Collections;
import java.util.List;

public final class class_156 {
    private class_156() {}

    public static <T> void method_43028(List<T> list, class_5819 random) {
        for (int i = list.size() - 1; i > 0; i--) Collections.swap(list, i, random.method_43048(i + 1));
    }
}
