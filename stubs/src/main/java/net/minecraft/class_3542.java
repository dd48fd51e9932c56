// Stand-in for Minecraft's StringIdentifiable (class_3542): enums known by a string name.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    /** A codec that writes an enum constant as its name and reads it back by that name. */
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        E[] constants = values.get();
        return Codec.of(class_3542::method_15434, data -> {
            for (E constant : constants) if (constant.method_15434().equals(data)) return constant;
            throw new IllegalArgumentException("Unknown element name: " + data);
        });
    }
}
