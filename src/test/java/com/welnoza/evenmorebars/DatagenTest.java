/*
 * Runs the host in data-generation mode into a temporary folder and checks the English language
 * file it writes.
 */
package com.welnoza.evenmorebars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The data generator writes the language file the mod ships. */
class DatagenTest {
    @Test
    void theGeneratorWritesTheNineHandTypeNames(@TempDir Path dir) throws IOException {
        Game.launch(new String[]{"--datagen", dir.toString()});
        String json = Files.readString(dir.resolve("assets/evenmorebars/lang/en_us.json"));
        assertEquals(9, Game.count(json, "\"hand_type."));
        assertTrue(json.contains("\"hand_type.pair\": \"Pair\"") && json.contains("\"hand_type.straight_flush\": \"Straight Flush\""));
        // The fresh output must equal the committed generated copy, so changing the hand-type
        // names without regenerating that file fails this test.
        assertEquals(Files.readString(Path.of("src/main/generated/assets/evenmorebars/lang/en_us.json")), json);
    }
}
