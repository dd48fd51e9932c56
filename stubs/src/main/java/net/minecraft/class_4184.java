// Stand-in for Minecraft's Camera (class_4184): where the world is seen from.
package net.minecraft;

public record class_4184(class_243 method_19326) {}
