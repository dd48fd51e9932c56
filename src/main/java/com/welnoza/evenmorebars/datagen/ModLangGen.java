/*
 * Writes display names for the nine poker hand types into the generated language file. Each name
 * is keyed by that HandType's own translation key, which is how the game finds the text when it
 * shows a hand. A HandType without a line in generateTranslations gets no generated entry.
 */
package com.welnoza.evenmorebars.datagen;

import com.welnoza.evenmorebars.common.util.card.HandType;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

public class ModLangGen extends FabricLanguageProvider {
    public ModLangGen(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        add(translationBuilder, HandType.HIGH_CARD,"High Card");
        add(translationBuilder, HandType.PAIR,"Pair");
        add(translationBuilder, HandType.TWO_PAIR,"Two Pair");
        add(translationBuilder, HandType.THREE_OF_A_KIND,"Three of a Kind");
        add(translationBuilder, HandType.STRAIGHT,"Straight");
        add(translationBuilder, HandType.FLUSH,"Flush");
        add(translationBuilder, HandType.FULL_HOUSE,"Full House");
        add(translationBuilder, HandType.FOUR_OF_A_KIND,"Four of a Kind");
        add(translationBuilder, HandType.STRAIGHT_FLUSH,"Straight Flush");
    }

    /**
     * Takes the key from getTranslationKey so the key format is defined in one place, HandType,
     * and this provider never builds key strings itself.
     */
    private static void add(TranslationBuilder builder, HandType handType, String name){
        builder.add(handType.getTranslationKey(), name);
    }
}
