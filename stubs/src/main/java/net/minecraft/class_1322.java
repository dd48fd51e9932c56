// Stand-in for Minecraft's EntityAttributeModifier (class_1322) and its Operation (class_1323):
// add the value, add value times base, or multiply the total by one plus the value.
package net.minecraft;

public record class_1322(double comp_2449, class_1323 comp_2450) {
    public enum class_1323 { field_6328, field_6330, field_6331 }
}
