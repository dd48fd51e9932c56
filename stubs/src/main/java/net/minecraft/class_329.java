// Stand-in for Minecraft's InGameHud (class_329): the health it last drew.
package net.minecraft;

public class class_329 {
    public int field_2033;
}
