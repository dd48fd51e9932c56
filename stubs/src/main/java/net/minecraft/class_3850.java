// Stand-in for Minecraft's VillagerData (class_3850): the villager's level.
package net.minecraft;

public record class_3850(int comp_3522) {}
