/*
 * Runs the /bars command through whole game sessions and checks what each typed line printed:
 * payloads sent to the client, sprites and sounds on the next render, and the player's saved
 * component on rejoin. Game.reply(n) holds the output of the n-th typed line, and reply(0) holds
 * the output at start. Many checks read a render placed right after a command or some ticks, so
 * moving or inserting a typed line shifts every later index. The last test parses the two argument
 * types directly instead of through a session.
 */
package com.welnoza.evenmorebars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.welnoza.evenmorebars.common.command.BarArgumentType;
import com.welnoza.evenmorebars.common.command.PlayingCardArgumentType;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.card.PlayingCard;

import org.junit.jupiter.api.Test;

/** The /bars command, the player's component and the payloads. */
class CommandTest {
    @Test
    void showDrawsTheBarAndRefusesUnknownBarsAndPlayersWithoutPermission() {
        // The typed lines map to replies 1 to 6, so reply 3 is the first render and reply 6 is the
        // render after "show *".
        Game game = Game.play("/bars show mana", "tick", "render", "/bars show nosuchbar", "/bars show *", "render");
        assertTrue(game.reply(1).contains("-> client evenmorebars:display_bars"));
        assertEquals(10, Game.count(game.reply(3), "sprite evenmorebars:mana/orb at"));
        assertEquals("Invalid enum value \"nosuchbar\"\nbars show nosuchbar<--[HERE]\n", game.reply(4));
        // The "*" argument shows every bar, and two unrelated bars are spot-checked here.
        assertTrue(game.reply(6).contains("knockout/background") && game.reply(6).contains("stocks/background"));

        // At op level 1 the bars node fails its permission check, so the dispatcher finds no
        // usable child. It reports the generic unknown-command error rather than a permission
        // error, and the following render draws nothing.
        Game notOp = Game.launch(new String[]{"--op-level", "1"}, "/bars show mana", "render");
        assertEquals("Unknown or incomplete command, see below for error\nbars show mana<--[HERE]\n", notOp.reply(1));
        assertEquals("", notOp.reply(2));
    }

    @Test
    void hideRemovesTheBarAndClearsItsLayer() {
        // Replies 5, 7 and 9 are the three renders, which follow hiding mana, reshowing it and
        // hiding every bar.
        Game game = Game.play("/bars show mana", "/bars show knockout", "use stick", "/bars hide mana", "render",
                "/bars show mana", "render", "/bars hide *", "render");
        assertFalse(game.reply(5).contains("mana/"));
        assertTrue(game.reply(5).contains("knockout/background"));
        assertEquals(10, Game.count(game.reply(7), "mana/orb"));
        // An empty render after "hide *" means no layer is left drawing anything.
        assertEquals("", game.reply(9));
    }

    @Test
    void persuasionWheelStartsAndStops() {
        Game game = Game.play("/bars show persuasion_wheel", "/bars persuasion_wheel start", "tick 20", "render", "/bars persuasion_wheel stop", "render");
        assertTrue(game.reply(2).contains("-> client evenmorebars:start_persuasion_wheel"));
        assertEquals(4, Game.count(game.reply(4), "persuasion_wheel/wedge_"));
        assertTrue(game.reply(4).contains("text \"49\""));
        assertTrue(game.reply(5).contains("-> client evenmorebars:stop_persuasion_wheel"));
        assertFalse(game.reply(6).contains("wedge_"));
    }

    @Test
    void anomalyWaitsThenWarnsEverySecondTick() {
        // The first schedule is sent while the bar is hidden and prints nothing. After "schedule 2
        // 2", two ticks pass silently with the light off, the next tick sounds and lights it, and
        // the one after is silent again.
        Game game = Game.play("/bars anomaly schedule 1 1", "/bars show anomaly", "/bars anomaly schedule 2 2", "tick 2", "render",
                "tick", "render", "tick", "render", "tick 2", "/bars anomaly schedule 0 1");
        assertEquals("", game.reply(1));
        assertTrue(game.reply(3).contains("-> client evenmorebars:schedule_anomaly"));
        assertEquals("", game.reply(4));
        assertTrue(game.reply(5).contains("anomaly/off"));
        assertTrue(game.reply(6).contains("sound minecraft:field_18309 pitch 1.7"));
        assertTrue(game.reply(7).contains("anomaly/on"));
        assertEquals("", game.reply(8));
        assertTrue(game.reply(9).contains("anomaly/off"));
        // The two ticks here give exactly one sound, which matches a warning on every second tick.
        assertEquals(1, Game.count(game.reply(10), "sound"));
        // The first argument has a minimum of 1, so the integer parser refuses 0 before the
        // command runs.
        assertTrue(game.reply(11).startsWith("Integer must not be less than 1, found 0"));
    }

    @Test
    void anomalyTracksThePlayerAndReplaysTheRecording() {
        // "turn 10 0 2" makes two 10-degree yaw steps. The tracked figure is absent on the first
        // render, then shows yaw 10 and yaw 20 after later ticks, then disappears, and "replay 0"
        // brings back the first recorded yaw.
        Game game = Game.play("/bars show anomaly", "/bars anomaly track 0 5", "/bars anomaly track 2 4", "turn 10 0 2", "tick", "render",
                "tick 3", "render", "tick", "render", "tick", "render", "/bars anomaly replay 0", "render");
        assertTrue(game.reply(2).startsWith("Integer must not be less than 1, found 0"));
        assertTrue(game.reply(4).contains("sound minecraft:field_14627"));
        assertTrue(game.reply(5).contains("sound minecraft:field_15204"));
        assertFalse(game.reply(6).contains("world entity"));
        assertTrue(game.reply(8).contains("world entity minecraft:player 2 at (0, 0, 0) yaw 10 pitch 0"));
        assertTrue(game.reply(10).contains("world entity minecraft:player 2 at (0, 0, 0) yaw 20 pitch 0"));
        assertFalse(game.reply(12).contains("world entity"));
        assertTrue(game.reply(14).contains("yaw 10 pitch 0"));
    }

    @Test
    void rejoiningKeepsTheComponentAndResendsItWhileLoginClearsTheClient() {
        Game game = Game.play("/bars show mana", "/bars show crowbar", "/bars show persuasion_wheel", "/bars show anomaly",
                "/bars persuasion_wheel start", "use stick", "/bars anomaly track 1 0", "tick", "rejoin", "render", "rejoin");
        // The first line printed by "rejoin" is the saved component.
        String saved = game.reply(9).lines().findFirst().orElseThrow();
        // 361 matches a start of 400 mana, less 40 for the stick, plus 1 for the single tick.
        assertTrue(saved.contains("mana=361") && saved.contains("bars=[") && saved.contains("disposition=1018"), saved);
        for (String payload : new String[]{"display_bars", "start_persuasion_wheel", "crowbar_cooldown"}) {
            assertTrue(game.reply(9).contains("-> client evenmorebars:" + payload), payload);
        }
        assertEquals(10, Game.count(game.reply(10), "mana/orb"));
        assertEquals(4, Game.count(game.reply(10), "persuasion_wheel/wedge_"));
        assertFalse(game.reply(10).contains("world entity"));
        String savedAgain = game.reply(11).lines().findFirst().orElseThrow();
        // Everything except the bar list must survive a second rejoin unchanged. The bar list is
        // checked name by name below, so its order is not fixed here.
        assertEquals(saved.replaceAll("bars=\\[.*?]", ""), savedAgain.replaceAll("bars=\\[.*?]", ""));
        for (String bar : new String[]{"mana", "crowbar", "persuasion_wheel", "anomaly"}) assertTrue(savedAgain.matches(".*bars=\\[[^]]*\\b" + bar + "\\b.*"), bar);
    }

    @Test
    void serverTicksRefillManaCountDownTheCrowbarAndMoveKnockoutPoints() {
        Game game = Game.play("/bars show mana", "/bars show crowbar", "/bars show knockout", "/bars show persuasion_wheel",
                "/bars persuasion_wheel start", "use stick", "door iron", "summon zombie", "attack 3 30", "tick 10", "rejoin", "tick 40", "rejoin");
        String first = game.reply(11);
        // The numbers trace per-tick changes. The crowbar cooldown goes 200 to 190 after 10 ticks
        // and 150 after 40 more. Mana goes 360+10=370, then caps at 400 rather than reaching 410.
        // Of the 30 knockout damage, 10 has moved into progress after 10 ticks and all 30 after
        // 50. Disposition drops by 40 over 40 ticks.
        assertTrue(first.contains("disposition=1009}") && first.contains("crowbar_cooldown=190, mana=370, knockout_progress=10, knockout_increment=20"), first);
        String second = game.reply(13);
        assertTrue(second.contains("disposition=969}") && second.contains("crowbar_cooldown=150, mana=400, knockout_progress=30, knockout_increment=0"), second);
    }

    @Test
    void argumentTypesAreRegisteredAndParseTheirNames() throws CommandSyntaxException {
        // The start output lists the registered argument types.
        assertTrue(Game.play().reply(0).contains("argument types: [evenmorebars:bar, evenmorebars:playing_card]"));
        assertEquals(BarType.MANA, BarArgumentType.bar().parse(new StringReader("mana")));
        assertEquals(PlayingCard.QUEEN_OF_HEARTS, PlayingCardArgumentType.card().parse(new StringReader("queen_of_hearts")));
        assertThrows(CommandSyntaxException.class, () -> PlayingCardArgumentType.card().parse(new StringReader("queen_of_cups")));
    }
}
