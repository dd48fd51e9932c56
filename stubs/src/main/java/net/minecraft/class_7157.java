// Stand-in for Minecraft's CommandRegistryAccess (class_7157): the registries commands may read.
package net.minecraft;

public interface class_7157 extends class_7225.class_7874 {}
