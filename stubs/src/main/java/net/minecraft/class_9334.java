// Stand-in for Minecraft's DataComponentTypes (class_9334): dyed colour, attribute modifiers and
// the animal variants. A variant or colour is held by its name.
package net.minecraft;

public final class class_9334 {
    public static final class_2378<class_9331<?>> REGISTRY = new class_2378<>();
    public static final class_9331<class_9282> field_49644 = register("dyed_color", class_9135.field_48550.method_56432(class_9282::new, class_9282::comp_2384));
    /**
     * Encoding anything but EMPTY throws here and decoding always gives EMPTY; Minecraft's codec
     * sends each modifier.
     */
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", class_9139.method_56431(class_9285.EMPTY));
    public static final class_9331<String> field_56135 = variant("pig/variant");
    public static final class_9331<String> field_56595 = variant("chicken/variant");
    public static final class_9331<String> field_56508 = variant("cow/variant");
    public static final class_9331<String> field_56143 = variant("sheep/color");
    public static final class_9331<String> field_56134 = variant("rabbit/variant");
    public static final class_9331<String> field_56148 = variant("fox/variant");
    public static final class_9331<String> field_56147 = variant("wolf/variant");
    public static final class_9331<String> field_56146 = variant("wolf/collar");
    public static final class_9331<String> field_56142 = variant("cat/variant");
    public static final class_9331<String> field_56141 = variant("cat/collar");
    public static final class_9331<String> field_56133 = variant("mooshroom/variant");

    private class_9334() {}

    private static class_9331<String> variant(String name) {
        return register(name, class_9135.field_48554);
    }

    private static <T> class_9331<T> register(String name, class_9139<? super class_9129, T> codec) {
        class_2960 id = class_2960.method_60656(name);
        return REGISTRY.register(id, new class_9331<>(id, codec));
    }
}
