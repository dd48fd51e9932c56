// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec from its fields, as a map of
// field name to value.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {

    public static <O> Codec<O> create(Function<Instance<O>, ? extends Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeInto(Map<String, Object> map, O value) {
        map.put(this.field.name(), this.field.codec().encode(this.getter.apply(value)));
    }

    private F decodeFrom(Map<?, ?> map) {
        // A missing field throws here, where DataFixerUpper's codecs return an error DataResult
        // instead of throwing.
        if (!map.containsKey(this.field.name())) throw new IllegalArgumentException("No key " + this.field.name() + " in " + map);
        return this.field.codec().decode(map.get(this.field.name()));
    }

    public static final class Instance<O> {
        /**
         * Only a three-field group exists, where the real Instance has group overloads for one to
         * sixteen fields.
         */
        public <F1, F2, F3> Group3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new Group3<>(f1, f2, f3);
        }
    }

    public record Group3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return Codec.of(value -> {
                Map<String, Object> map = new LinkedHashMap<>();
                this.f1.encodeInto(map, value);
                this.f2.encodeInto(map, value);
                this.f3.encodeInto(map, value);
                return map;
            }, data -> {
                Map<?, ?> map = (Map<?, ?>) data;
                return constructor.apply(this.f1.decodeFrom(map), this.f2.decodeFrom(map), this.f3.decodeFrom(map));
            });
        }
    }
}
