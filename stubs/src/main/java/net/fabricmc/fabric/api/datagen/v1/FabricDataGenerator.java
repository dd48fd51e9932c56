// Stand-in for Fabric API's FabricDataGenerator: packs of data providers, each run to write its files.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    /**
     * Only language providers are accepted here, where Fabric accepts any DataProvider.
     */
    private final List<FabricLanguageProvider> providers = new ArrayList<>();

    public FabricDataGenerator(FabricDataOutput output) {
        this.output = output;
    }

    public Pack createPack() {
        return new Pack();
    }

    /** Runs every provider of every pack. */
    public void run() {
        this.providers.forEach(FabricLanguageProvider::run);
    }

    public final class Pack {
        public <T extends FabricLanguageProvider> T addProvider(RegistryDependentFactory<T> factory) {
            // The lookup is a bare anonymous instance, already completed, where Fabric supplies
            // the game's registries.
            T provider = factory.create(output, CompletableFuture.completedFuture(new class_7225.class_7874() {}));
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
