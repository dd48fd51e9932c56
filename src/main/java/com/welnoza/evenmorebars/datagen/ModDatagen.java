/*
 * Data generation entry point. It creates a single pack and adds ModLangGen to it, so a datagen
 * run writes the translation entries for the poker hand names.
 */
package com.welnoza.evenmorebars.datagen;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class ModDatagen implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        FabricDataGenerator.Pack pack = generator.createPack();
        pack.addProvider(ModLangGen::new);
    }
}
