// Stand-in for Minecraft's ProjectileUtil (class_1675): what an entity looks at within a range.
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    /**
     * Walks the look direction from the eyes in small steps: the first entity passed within half a
     * block of its middle, else the ground (y 0), else the point at the range.
     */
    public static class_239 method_49998(class_1297 entity, Predicate<class_1297> predicate, double range) {
        double yaw = Math.toRadians(entity.method_36454());
        double pitch = Math.toRadians(entity.method_36455());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double x = entity.method_23317(), y = entity.method_23323(0.9), z = entity.method_23321();
        for (double d = 0; d <= range; d += 0.1) {
            double px = x + dx * d, py = y + dy * d, pz = z + dz * d;
            for (class_1297 other : entity.method_37908().entities()) {
                if (other == entity || !predicate.test(other)) continue;
                double ox = other.method_23317() - px, oy = other.method_23323(0.5) - py, oz = other.method_23321() - pz;
                if (ox * ox + oy * oy + oz * oz < 0.25) return new class_3966(other);
            }
            if (py <= 0) return new class_3965(new class_243(px, 0, pz), new class_2338((int) Math.floor(px), -1, (int) Math.floor(pz)));
        }
        return new class_239(new class_243(x + dx * range, y + dy * range, z + dz * range));
    }
}
