// Stand-in for Minecraft's BlockState (class_2680): a block and whether it is open.
package net.minecraft;

public record class_2680(class_2323 block, boolean open) {}
