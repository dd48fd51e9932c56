// Stand-in for Minecraft's Random (class_5819): a seeded java.util.Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819(long seed) {
        this.random = new Random(seed);
    }

    public int method_43048(int bound) { return this.random.nextInt(bound); }
    public float method_43057() { return this.random.nextFloat(); }
    public double method_43059() { return this.random.nextGaussian(); }
    public boolean method_43056() { return this.random.nextBoolean(); }
    /** A number from min to max, both included. */
    public int method_39332(int min, int max) { return min + this.random.nextInt(max - min + 1); }
}
