// Stand-in for Minecraft's ComponentType (class_9331): a data component's id and wire codec.
package net.minecraft;

public record class_9331<T>(class_2960 id, class_9139<? super class_9129, T> packetCodec) {}
