// Stand-in for Minecraft's VillagerGossips (class_4136): what a villager has heard of each player.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_4136 {
    private final Map<UUID, Map<class_4139, Integer>> gossips = new HashMap<>();

    public void method_19072(UUID target, class_4139 type, int value) {
        this.gossips.computeIfAbsent(target, uuid -> new HashMap<>()).merge(type, value, Integer::sum);
        Main.print("villager gossip: %s %d about %s", type == class_4139.field_18427 ? "major positive" : type == class_4139.field_18424 ? "major negative" : type.name(), value, target);
    }

    /** Major positive counts five times, major negative minus five times. */
    public int reputation(UUID target) {
        Map<class_4139, Integer> map = this.gossips.getOrDefault(target, Map.of());
        return 5 * map.getOrDefault(class_4139.field_18427, 0) - 5 * map.getOrDefault(class_4139.field_18424, 0);
    }
}
