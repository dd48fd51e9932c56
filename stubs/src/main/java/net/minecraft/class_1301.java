// Stand-in for Minecraft's EntityPredicates (class_1301): entities a look can hit.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1301 {
    public static final Predicate<class_1297> field_52443 = entity -> !entity.isRemoved();

    private class_1301() {}
}
