// Stand-in for Minecraft's RegistryKey (class_5321). A key of a registry carries that registry here.
package net.minecraft;

public record class_5321<T>(class_2960 id, T value) {}
