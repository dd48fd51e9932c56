// Stand-in for DataFixerUpper's Codec: turns a value into plain data (numbers, strings, lists and
// maps, as NBT holds them) and back. A decode that fails throws IllegalArgumentException.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(value -> value, data -> ((Number) data).intValue());
    Codec<Byte> BYTE = of(value -> value, data -> ((Number) data).byteValue());

    Object encode(A value);

    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            @Override public Object encode(A value) { return encoder.apply(value); }

            @Override
            public A decode(Object data) {
                try {
                    return decoder.apply(data);
                } catch (ClassCastException | NullPointerException e) {
                    throw new IllegalArgumentException("Not a valid value: " + data, e);
                }
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), data -> {
            List<A> list = new ArrayList<>();
            for (Object element : (List<?>) data) list.add(this.decode(element));
            return list;
        });
    }
}
