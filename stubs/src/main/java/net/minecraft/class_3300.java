// Stand-in for Minecraft's ResourceManager (class_3300): the game's data packs, handed to reloaders.
package net.minecraft;

public interface class_3300 {}
