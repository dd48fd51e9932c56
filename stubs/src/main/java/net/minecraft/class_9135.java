// Stand-in for Minecraft's PacketCodecs (class_9135): the codecs the mod's payloads are built from.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Byte> field_48548 = class_9139.of((buf, value) -> buf.writeByte(value), ByteBuf::readByte);
    class_9139<ByteBuf, Integer> field_48550 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    /**
     * Length is a four-byte int without a limit; Minecraft writes a VarInt length and caps it.
     */
    class_9139<ByteBuf, String> field_48554 = class_9139.of((buf, value) -> {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());

    static <T> class_9139<ByteBuf, T> method_56375(IntFunction<T> indexToValue, ToIntFunction<T> valueToIndex) {
        return field_48550.method_56432(indexToValue::apply, valueToIndex::applyAsInt);
    }

    static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.of((buf, list) -> {
            buf.writeInt(list.size());
            list.forEach(value -> codec.encode(buf, value));
        }, buf -> {
            int size = buf.readInt();
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) list.add(codec.decode(buf));
            return list;
        });
    }

    /** Sends a registry value by its identifier. */
    static <T> class_9139<class_9129, T> method_56365(class_5321<? extends class_2378<T>> registryKey) {
        // Minecraft's codec sends the registry's numeric raw id instead of the identifier string.
        class_2378<T> registry = registryKey.value();
        return class_9139.of((buf, value) -> field_48554.encode(buf, registry.getId(value).toString()),
                buf -> registry.get(class_2960.method_60654(field_48554.decode(buf))));
    }
}
