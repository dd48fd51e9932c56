// Stand-in for Fabric API's FabricLanguageProvider: writes the translations a mod generates to
// assets/<modid>/lang/en_us.json, keys sorted.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_7225;
import net.minecraft.client.main.Main;

public abstract class FabricLanguageProvider {
    private final FabricDataOutput dataOutput;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder);

    /**
     * Runs at once and returns nothing, where Fabric's run takes a DataWriter and returns a
     * CompletableFuture.
     */
    public void run() {
        Map<String, String> translations = new TreeMap<>();
        this.generateTranslations(this.registryLookup.join(), (key, value) -> {
            if (translations.putIfAbsent(key, value) != null) throw new IllegalStateException("Existing translation key found - " + key);
        });
        // The language is always en_us, where Fabric's provider also takes a language code; the
        // file is written directly, not through a DataWriter.
        Path file = this.dataOutput.path().resolve("assets/" + this.dataOutput.modId() + "/lang/en_us.json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(translations) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Main.print("wrote %s (%d translations)", file, translations.size());
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);
    }
}
