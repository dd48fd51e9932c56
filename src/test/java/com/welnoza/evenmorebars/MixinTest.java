/*
 * Checks the behaviour the mod weaves into the game through the replies each typed line prints.
 * The crowbar opens iron doors, the persuasion wheel replaces trading, the playtime notice changes
 * in development runs, and bars take keys. A key a bar consumes prints "not counted" for its
 * binding. persuade builds the shared wheel session: it shows the bar, opens a trade, then presses
 * each direction and confirms it with jump.
 */
package com.welnoza.evenmorebars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Through the mod's woven mixins: the crowbar, the persuasion wheel, the playtime notification and the keys. */
class MixinTest {
    @Test
    void theCrowbarOpensIronDoorsOncePerCooldown() {
        // Without the bar an iron door stays shut. With the bar it opens once and starts the
        // cooldown, and the next try is refused. Oak doors are unaffected. After 200 ticks the
        // crowbar works again and toggles the open door shut.
        Game game = Game.play("door iron", "/bars show crowbar", "door iron", "door iron", "door oak", "tick 200", "door iron");
        assertEquals("client: iron door stays shut\nserver: iron door stays shut\n", game.reply(1));
        assertEquals("client: iron door opens\n-> client evenmorebars:crowbar_cooldown\nserver: iron door opens\n", game.reply(3));
        assertEquals("client: iron door stays shut\nserver: iron door stays shut\n", game.reply(4));
        assertEquals("client: oak door opens\nserver: oak door opens\n", game.reply(5));
        assertTrue(game.reply(7).contains("server: iron door closes"));
    }

    private static Game persuade(String... slots) {
        // The array holds two lines per slot plus show, trade, render, close and render. With four
        // slots, reply 10 is the last jump, 11 the render, 12 the close and 13 the final render.
        String[] lines = new String[slots.length * 2 + 5];
        lines[0] = "/bars show persuasion_wheel";
        lines[1] = "trade 1";
        for (int i = 0; i < slots.length; i++) {
            lines[2 + i * 2] = "key " + slots[i];
            lines[3 + i * 2] = "key jump";
        }
        lines[lines.length - 3] = "render";
        lines[lines.length - 2] = "close";
        lines[lines.length - 1] = "render";
        return Game.play(lines);
    }

    @Test
    void theWheelReplacesTradingAndItsOutcomeBecomesGossip() {
        Game positive = persuade("forward", "right", "left", "back");
        assertTrue(positive.reply(2).contains("-> client evenmorebars:start_persuasion_wheel"));
        // Opening a trade with the bar shown starts the wheel in place of the trading screen.
        assertFalse(positive.reply(2).contains("screen opened"));
        assertTrue(positive.reply(4).contains("-> server evenmorebars:persuasion_wheel_select"));
        assertTrue(positive.reply(10).contains("villager gossip: major positive 25 about 00000000-0000-0000-0000-000000000001"));
        // The 25 points of major positive gossip show up as reputation 125, and the trading screen
        // opens once the wheel is done.
        assertTrue(positive.reply(10).contains("offers prepared for Player, reputation 125\nscreen opened: trading with Villager (level 1)"));
        assertEquals(4, Game.count(positive.reply(11), "persuasion_wheel/shade"));
        assertTrue(positive.reply(11).contains("color #0088FF88"));

        Game negative = persuade("right", "forward", "back", "left");
        assertTrue(negative.reply(10).contains("villager gossip: major negative 25"));
        assertTrue(negative.reply(11).contains("color #00FF8888"));

        // This order moves the disposition neither way, so no gossip is added, but trading still
        // opens.
        Game neither = persuade("left", "back", "forward", "right");
        assertFalse(neither.reply(10).contains("gossip"));
        assertTrue(neither.reply(10).contains("screen opened"));

        Game vanilla = Game.play("trade 1");
        // Without the bar shown, a trade opens straight away with reputation 0.
        assertEquals("offers prepared for Player, reputation 0\nscreen opened: trading with Villager (level 1)\n", vanilla.reply(1));
    }

    @Test
    void closingTheTradeScreenStopsTheWheel() {
        Game game = persuade("forward", "right", "left", "back");
        assertEquals("-> client evenmorebars:stop_persuasion_wheel\nscreen closed: trading with Villager\n", game.reply(12));
        assertFalse(game.reply(13).contains("wedge_"));
    }

    @Test
    void aKeyABarTakesDoesNotCountForItsBinding() {
        // The first forward press comes before the wheel runs and counts. Once the wheel runs it
        // takes forward, while drop, which the wheel does not use, still counts.
        Game game = Game.play("key forward", "/bars show persuasion_wheel", "/bars persuasion_wheel start", "key forward", "key drop");
        assertEquals("key forward counted\n", game.reply(1));
        assertTrue(game.reply(4).endsWith("key forward not counted\n"));
        assertEquals("key drop counted\n", game.reply(5));
    }

    @Test
    void developmentRunsAddTheUsaPlaytimeNotification() {
        // The default locale and the fabric.development property are shared by the whole JVM. Both
        // are restored in finally, so a failed assertion cannot leak them into other tests.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            Game release = Game.play("/bars show regional_compliancy", "tick", "render");
            assertTrue(release.reply(3).contains("text \"|||\""));
            System.setProperty("fabric.development", "true");
            Game development = Game.play("/bars show regional_compliancy", "tick", "render");
            assertEquals(4, development.reply(3).lines().filter(line -> line.matches("text \"\\d\" at .*")).count());
        } finally {
            System.clearProperty("fabric.development");
            Locale.setDefault(locale);
        }
    }

    @Test
    void cardsAreSelectedPlayedAndScoredWithTheKeys() {
        // hotbar.4 counts until sneaking is turned on, after which the cards take it. Reply 8
        // names the selected hand, and reply 11 shows the score after playing it and waiting 60
        // ticks.
        Game game = Game.play("/bars show cards", "/bars show chips", "tick 25", "key hotbar.4", "sneak on", "key hotbar.4", "key hotbar.5",
                "render", "key jump", "tick 60", "render", "key swap", "key hotbar.1", "key drop", "tick 12");
        assertEquals("key hotbar.4 counted\n", game.reply(4));
        assertTrue(game.reply(6).endsWith("key hotbar.4 not counted\n"));
        assertTrue(game.reply(8).contains("text \"Pair\""));
        assertTrue(game.reply(11).contains("text \"52/300\""));
        assertEquals("key swap not counted\n", game.reply(12));
        assertTrue(game.reply(14).contains("sound minecraft:field_15067 pitch 1.5 volume 0.5"));
        assertTrue(game.reply(15).contains("sound minecraft:field_17481"));
    }
}
