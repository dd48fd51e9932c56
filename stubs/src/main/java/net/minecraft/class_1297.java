// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, pose and the other
// state the mod reads or writes, and its data components.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    private int id;
    private UUID uuid;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.field_1353;
    private class_4050 pose = class_4050.field_18076;
    private boolean removed;
    public class_243 field_22467 = class_243.field_1353;
    public float field_5982;
    public float field_6004;
    public double field_6038;
    public double field_5971;
    public double field_5989;
    public int field_6012;
    public boolean sneaking;
    public int air = 300;
    public boolean submergedInWater;

    /**
     * The id stays 0 until setId is called, where the game's entity takes a new id from a shared
     * counter when it is built.
     */
    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.random = new class_5819(world.field_9229.method_43048(Integer.MAX_VALUE));
        this.uuid = new UUID(this.random.method_43048(Integer.MAX_VALUE), this.random.method_43048(Integer.MAX_VALUE));
    }

    public class_1299<?> method_5864() { return this.type; }
    public int method_5628() { return this.id; }
    public void setId(int id) { this.id = id; }
    public UUID method_5667() { return this.uuid; }
    public void setUuid(UUID uuid) { this.uuid = uuid; }
    public class_1937 method_37908() { return this.world; }
    public class_5819 method_59922() { return this.random; }
    public class_2561 method_5476() { return class_2561.method_43470(this.type.getName()); }
    public double method_23317() { return this.field_22467.field_1352; }
    /**
     * Uses a fixed height of 1.8 for every type, where the game multiplies by the entity's own
     * height.
     */
    public double method_23323(double heightScale) { return this.field_22467.field_1351 + 1.8 * heightScale; }
    public double method_23321() { return this.field_22467.field_1350; }
    public float method_36454() { return this.yaw; }
    public float method_36455() { return this.pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    /** The yaw between the last tick's and this tick's. */
    public float method_61415(float tickProgress) { return class_3532.method_17821(tickProgress, this.field_5982, this.yaw); }
    /** The squared distance between the two entities' positions. */
    public double method_5858(class_1297 other) {
        double x = this.method_23317() - other.method_23317(), y = this.field_22467.field_1351 - other.field_22467.field_1351, z = this.method_23321() - other.method_23321();
        return x * x + y * y + z * z;
    }
    public class_243 method_18798() { return this.velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public class_4050 method_18376() { return this.pose; }
    public void method_18380(class_4050 pose) { this.pose = pose; }
    public boolean method_5715() { return this.sneaking; }
    public boolean method_5777(class_6862<?> fluid) { return this.submergedInWater && fluid == class_3486.field_15517; }
    public int method_5748() { return 300; }
    public int method_5669() { return this.air; }
    public boolean isRemoved() { return this.removed; }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) { return (T) this.components.get(type); }

    public <T> void method_66654(class_9331<T> type, T value) { this.components.put(type, value); }

    /** Removes the entity from its world, as the kill command does. */
    public void method_5768(class_3218 world) {
        // Living entities are removed here too, with no damage and no death, where the game's
        // living entity overrides kill to deal killing damage.
        this.removed = true;
        world.remove(this);
        Main.print("%s %d killed, moving %s", this.type.getName(), this.id, this.velocity);
    }

    public void remove() {
        this.removed = true;
    }

    public Map<class_9331<?>, Object> components() { return this.components; }
}
