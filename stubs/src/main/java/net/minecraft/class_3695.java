// Stand-in for Minecraft's Profiler (class_3695), handed to reloaders.
package net.minecraft;

public interface class_3695 {}
