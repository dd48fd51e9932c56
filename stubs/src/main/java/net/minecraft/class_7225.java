// Stand-in for Minecraft's RegistryWrapper (class_7225) and its WrapperLookup (class_7874), which
// the host hands to the mod where the game would pass the registries.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
