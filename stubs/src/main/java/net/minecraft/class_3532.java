// Stand-in for Minecraft's MathHelper (class_3532): the math helpers the mod calls.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static int method_15375(float value) { return (int) Math.floor(value); }
    public static int method_15357(double value) { return (int) Math.floor(value); }
    public static int method_15386(float value) { return (int) Math.ceil(value); }
    public static int method_15384(double value) { return (int) Math.ceil(value); }
    public static int method_15340(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float method_15363(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    /**
     * sin and cos call Math here, while Minecraft's MathHelper reads both from a precomputed sine
     * table, so results can differ slightly.
     */
    public static float method_15374(float value) { return (float) Math.sin(value); }
    public static float method_15362(float value) { return (float) Math.cos(value); }
    public static float method_15355(float value) { return (float) Math.sqrt(value); }
    /**
     * atan2 is exact here; Minecraft's MathHelper.atan2 uses its own table-based approximation.
     */
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static int method_48781(float delta, int start, int end) { return start + method_15375(delta * (end - start)); }

    public static float method_37959(float value, float oldStart, float oldEnd, float newStart, float newEnd) {
        return method_16439((value - oldStart) / (oldEnd - oldStart), newStart, newEnd);
    }

    /** Wraps degrees into [-180, 180). */
    public static double method_15338(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }

    /** Lerps between two angles in degrees the short way round. */
    public static float method_17821(float delta, float start, float end) {
        return start + delta * (float) method_15338(end - start);
    }

    /** Lerps between two angles in radians the short way round. */
    public static float method_61345(float delta, float start, float end) {
        return start + delta * (float) Math.IEEEremainder(end - start, Math.PI * 2);
    }
}
