// Stand-in for Fabric API's FabricDataOutput: the mod and the folder its generated files go to.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public record FabricDataOutput(String modId, Path path) {}
