// Stand-in for Minecraft's World (class_1937): its entities, blocks, time of day and random, and
// the sounds and particles played in it.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = new class_5819(0);
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private long timeOfDay;

    protected class_1937(boolean client) {
        this.field_9236 = client;
    }

    public long method_8532() { return this.timeOfDay; }
    public void setTimeOfDay(long time) { this.timeOfDay = time; }
    public class_1297 method_8469(int id) { return this.entities.get(id); }
    public Iterable<class_1297> entities() { return this.entities.values(); }

    public void spawn(class_1297 entity) {
        this.entities.put(entity.method_5628(), entity);
    }

    public void remove(class_1297 entity) {
        entity.remove();
        this.entities.remove(entity.method_5628());
    }

    /**
     * An unset position gives null, not air as in the game.
     */
    public class_2680 getBlockState(class_2338 pos) { return this.blocks.get(pos); }
    public void setBlockState(class_2338 pos, class_2680 state) { this.blocks.put(pos, state); }

    private String side() { return this.field_9236 ? "client" : "server"; }

    /**
     * Prints on both sides; the game plays it only client-side.
     */
    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        Main.print("%s sound %s at %s pitch %s volume %s", this.side(), sound.id(), new class_243(x, y, z), Main.num(pitch), Main.num(volume));
    }

    /**
     * Also printed on the server, unlike the game.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        Main.print("%s particle %s at %s moving %s", this.side(), particle.id(), new class_243(x, y, z), new class_243(velocityX, velocityY, velocityZ));
    }
}
