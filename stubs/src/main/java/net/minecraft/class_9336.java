// Stand-in for Minecraft's Component (class_9336): a component type with its value.
package net.minecraft;

public record class_9336<T>(class_9331<T> comp_2443, T comp_2444) {
    /** Writes the type's id, then the value with the type's codec. */
    public static final class_9139<class_9129, class_9336<?>> field_49657 = class_9139.of(class_9336::write,
            buf -> read(buf, class_9334.REGISTRY.get(class_2960.method_60654(class_9135.field_48554.decode(buf)))));

    private static <T> void write(class_9129 buf, class_9336<T> component) {
        class_9135.field_48554.encode(buf, component.comp_2443.id().toString());
        component.comp_2443.packetCodec().encode(buf, component.comp_2444);
    }

    private static <T> class_9336<T> read(class_9129 buf, class_9331<T> type) {
        return new class_9336<>(type, type.packetCodec().decode(buf));
    }
}
