// Stand-in for Minecraft's RenderTickCounter (class_9779): how far into the tick a frame is.
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
