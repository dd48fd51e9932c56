/*
 * Plays short sessions that exercise the mod's gameplay, namely the mana stick, knockout, barn
 * animals, the salad and motion sickness, and checks the printed replies. Each reply index is the
 * position of the typed line, counted from 1. Entity ids count up from the player's 2, so the
 * first summoned mob is 3.
 */
package com.welnoza.evenmorebars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The mana stick, knockout, barn animals, salad and motion sickness. */
class GameplayTest {
    @Test
    void theStickSpendsFortyManaAndCastsUntilTooLittleIsLeft() {
        List<String> lines = new ArrayList<>(List.of("use stick", "/bars show mana", "use stick", "use stick", "render"));
        lines.addAll(Collections.nCopies(9, "use stick"));
        Game game = Game.play(lines.toArray(String[]::new));
        assertEquals("use minecraft:stick: client pass, server pass (used as usual)\n", game.reply(1));
        assertEquals(10, Game.count(game.reply(3), "client particle minecraft:field_11207"));
        assertTrue(game.reply(3).contains("client sound minecraft:field_14627") && game.reply(3).contains("-> client evenmorebars:mana"));
        // No tick runs between uses, so nothing refills the bar. Mana is 400 and each orb stands
        // for 40, so two casts leave 320, drawn as 8 orbs and 2 empty.
        assertEquals(2, Game.count(game.reply(5), "mana/empty"));
        assertEquals(8, Game.count(game.reply(5), "mana/orb"));
        assertTrue(game.reply(13).endsWith("client success, server success\n"));
        assertEquals("use minecraft:stick: client pass, server pass (used as usual)\n", game.reply(14));
    }

    @Test
    void knockoutFillsFromDamageThenTakesAnAttackOver() {
        // Zombies 3 and 4 take 120 damage in total, which fills the knockout bar over time. Zombie
        // 5 is then struck once with the bar shown and once after hiding it.
        Game game = Game.play("/bars show knockout", "summon zombie", "attack 3 60", "summon zombie", "attack 4 60", "tick 99", "render",
                "tick", "render", "summon zombie", "attack 5", "/bars hide knockout", "attack 5");
        assertTrue(game.reply(3).contains("-> client evenmorebars:increment_knockout"));
        assertTrue(game.reply(6).contains("sound minecraft:field_18311 pitch 0.81 volume 0.2"));
        assertFalse(game.reply(7).contains("knockout/ko"));
        // The knockout sprite is missing after 99 ticks and present after the 100th.
        assertTrue(game.reply(9).contains("knockout/ko"));
        String takeover = game.reply(11);
        assertTrue(takeover.contains("-> server evenmorebars:knockout") && takeover.contains("sound minecraft:field_49924 pitch 2"), takeover);
        assertTrue(takeover.contains("client particle minecraft:field_49140") && takeover.contains("zombie 5 killed, moving (0, 3, 0)"), takeover);
        // The first strike killed zombie 5 and moved it, so the second strike finds no entity 5.
        assertTrue(game.reply(13).startsWith("no entity 5"));

        Game withoutBar = Game.play("/bars show knockout", "summon zombie", "attack 3 60", "summon zombie", "attack 4 60", "tick 100",
                "/bars hide knockout", "summon zombie", "attack 5");
        // With the bar hidden, the same strike does ordinary damage, taking 20 health down to 15.
        assertEquals("zombie 5 takes 5 damage, health 15\n", withoutBar.reply(9));

        Game self = Game.play("/bars show knockout", "summon zombie", "attack 3 60", "summon zombie", "attack 4 60", "tick 100", "attack 2");
        // Attacking id 2, the player itself, while knocked out must not kill the player.
        assertFalse(self.reply(7).contains("player 2 killed"), self.reply(7));
    }

    @Test
    void killedBarnAnimalsAppearInTheBarnWithTheirVariantsAndWander() {
        // The cow and the cat are barn animals and the zombie is not. Only the first two kills
        // send a barn_animal payload, and the render lists no zombie.
        Game game = Game.play("/bars show barn", "summon cow cow/variant=warm", "summon cat cat/variant=black cat/collar=red", "summon zombie",
                "attack 3 20", "attack 4 20", "attack 5 20", "tick", "tick 29", "render", "tick 20", "render");
        assertTrue(game.reply(5).contains("-> client evenmorebars:barn_animal"));
        assertFalse(game.reply(7).contains("barn_animal"));
        assertTrue(game.reply(8).contains("sound minecraft:field_17604 pitch 0.8"));
        assertTrue(game.reply(9).contains("sound minecraft:field_17603 pitch 0.8"));
        String cow = game.reply(10).lines().filter(line -> line.startsWith("entity minecraft:cow")).findFirst().orElseThrow();
        assertTrue(cow.endsWith("[warm]"), cow);
        assertTrue(game.reply(10).contains("entity minecraft:cat") && game.reply(10).contains("black") && game.reply(10).contains("red"));
        assertFalse(game.reply(10).contains("zombie"));
        // Twenty ticks later the cow's line differs, because it has moved inside the barn.
        assertNotEquals(cow, game.reply(12).lines().filter(line -> line.startsWith("entity minecraft:cow")).findFirst().orElseThrow());
    }

    @Test
    void barnAnimalsEatTheSaladWithCrumbs() {
        Game game = Game.play("/bars show barn", "/bars show salad", "summon cow", "attack 3 20", "tick 300", "render", "/bars hide salad", "tick 100");
        // Over 300 ticks the cow eats from the salad more than five times. After the salad is
        // hidden, the next 100 ticks produce no eating sound.
        assertTrue(Game.count(game.reply(5), "sound minecraft:field_40076 pitch 1.2 volume 0.25") > 5);
        assertTrue(game.reply(6).contains("salad/particle_"));
        assertFalse(game.reply(8).contains("field_40076"));
    }

    @Test
    void turningFastFillsMotionSicknessAndTheThirtiethTickGivesNausea() {
        // Twenty-nine fast turns fill 29/30 of the 27-pixel meter, which is 26.1 and draws as 26.
        // The 30th turn fills it and sends the trigger.
        Game game = Game.play("/bars show motion_sickness", "turn 15 0 29", "render", "turn 15 0", "render", "tick 200",
                "turn 15 0 10", "tick 5", "render", "tick 5", "render");
        assertFalse(game.reply(2).contains("->"));
        assertTrue(game.reply(3).contains("motion_sickness/progress from 0,0 of 27x3 at 84,228 size 26x3"));
        assertTrue(game.reply(4).contains("-> server evenmorebars:motion_sickness_triggered\nPlayer gets nausea for 200 ticks"));
        assertTrue(game.reply(5).contains("size 27x3"));
        // After the 200-tick pause, ten turns draw 9 pixels, matching 10/30 of 27. Five more ticks
        // shrink the meter to 5.
        assertTrue(game.reply(9).contains("size 9x3"));
        assertTrue(game.reply(11).contains("size 5x3"));
    }
}
