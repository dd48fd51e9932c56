// Stand-in for Minecraft's SoundEvents (class_3417). The game's own names are not known here, so
// each sound is known by its field name.
package net.minecraft;

/**
 * Sounds here are plain records built in place, never registered, so separate objects with one id
 * compare equal.
 */
public final class class_3417 {
    public static final class_3414 field_14627 = of("field_14627");
    public static final class_6880<class_3414> field_15204 = new class_6880<>(of("field_15204"));
    public static final class_6880<class_3414> field_18309 = new class_6880<>(of("field_18309"));
    public static final class_6880<class_3414> field_18311 = new class_6880<>(of("field_18311"));
    public static final class_6880<class_3414> field_15015 = new class_6880<>(of("field_15015"));
    public static final class_3414 field_49924 = of("field_49924");
    public static final class_3414 field_17604 = of("field_17604");
    public static final class_3414 field_17603 = of("field_17603");
    public static final class_3414 field_40076 = of("field_40076");
    public static final class_3414 field_26972 = of("field_26972");
    public static final class_3414 field_14815 = of("field_14815");
    public static final class_3414 field_15008 = of("field_15008");
    public static final class_3414 field_23199 = of("field_23199");
    public static final class_3414 field_17481 = of("field_17481");
    public static final class_3414 field_15067 = of("field_15067");
    public static final class_3414 field_17482 = of("field_17482");
    public static final class_3414 field_14709 = of("field_14709");

    private class_3417() {}

    private static class_3414 of(String name) {
        return new class_3414(class_2960.method_60656(name));
    }
}
