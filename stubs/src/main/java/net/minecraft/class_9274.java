// Stand-in for Minecraft's AttributeModifierSlot (class_9274): the equipment slot a modifier applies in.
package net.minecraft;

public record class_9274(class_1304 slot) {
    public boolean method_57286(class_1304 equipmentSlot) {
        return this.slot == equipmentSlot;
    }
}
