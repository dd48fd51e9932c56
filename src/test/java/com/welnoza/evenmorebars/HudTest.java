/*
 * Shows one HUD bar per test, changes the state it reads through "set", "turn", "equip" or ticks,
 * and checks the sprite names, positions and sizes in the render replies. Positions are absolute
 * screen coordinates, so any layout change moves the expected strings.
 */
package com.welnoza.evenmorebars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Each HUD layer draws from the state the game and the mod give it. */
class HudTest {
    @Test
    void orientationFollowsTheHeadsYawAndPitch() {
        // Turning 90 degrees rotates the yaw dial from 3x21 to a -21x3 draw. A pitch of -45 raises
        // the pitch ticker from y 129 to 118.5.
        Game game = Game.play("/bars show orientation", "render", "turn 90 -45", "render");
        assertTrue(game.reply(2).contains("orientation/yaw_dial at 398,130 size 3x21\nsprite evenmorebars:orientation/pitch_ticker at 370,129"));
        assertTrue(game.reply(4).contains("orientation/yaw_dial at 401,130 size -21x3\nsprite evenmorebars:orientation/pitch_ticker at 370,118.5"));
    }

    @Test
    void stepHeightDrawsABlockPerStartedBlockAndASlabForAHalfOrMore() {
        // Step height 2.6 draws two blocks plus a slab for the .6. Step height 2.3 draws three
        // blocks and no slab.
        Game game = Game.play("/bars show step_height", "set step_height 2.6", "render", "set step_height 2.3", "render");
        assertEquals(2, Game.count(game.reply(3), "step_height/block"));
        assertEquals(1, Game.count(game.reply(3), "step_height/slab"));
        assertEquals(3, Game.count(game.reply(5), "step_height/block"));
        assertEquals(0, Game.count(game.reply(5), "step_height/slab"));
    }

    @Test
    void armorToughnessDrawsTenIconsAndNothingAtZero() {
        // A toughness of 0 draws nothing at all. A toughness of 7 gives 3 full icons, 1 half and 6
        // empty, two points per icon across ten icons, and 20 fills all ten.
        Game game = Game.play("/bars show armor_toughness", "render", "set armor_toughness 7", "render", "set armor_toughness 20", "render");
        assertEquals("", game.reply(2));
        String seven = game.reply(4);
        assertEquals(3, Game.count(seven, "/full"));
        assertEquals(1, Game.count(seven, "/half"));
        assertEquals(6, Game.count(seven, "/empty"));
        assertEquals(10, Game.count(game.reply(6), "armor_toughness/full"));
    }

    @Test
    void purpleArmorCountsPiecesDyedNearPurple() {
        // One full icon plus one half icon is 3 points, the helmet's armor value. So neither of
        // the other two dyed pieces counts at these colours, and the rest of the row uses the
        // game's empty armor sprite.
        Game game = Game.play("/bars show purple_armor", "equip head leather_helmet color=#8932B8 armor=3",
                "equip chest leather_chestplate color=#9932B8 armor=8", "equip legs leather_leggings color=#8A33A7 armor=4", "tick", "render");
        String drawn = game.reply(6);
        assertEquals(1, Game.count(drawn, "purple_armor/full"));
        assertEquals(1, Game.count(drawn, "purple_armor/half"));
        assertEquals(8, Game.count(drawn, "sprite minecraft:hud/armor_empty at"));
    }

    @Test
    void bedtimeShowsTheSunByDayAndAnItemByNight() {
        Game game = Game.play("/bars show bedtime", "set time 3000", "tick", "render", "set time 18000", "tick", "render");
        // The sky strip's source offset moves from y 4 at time 3000 to y 24 at time 18000, and the
        // night view draws a bed item instead of the sun.
        assertTrue(game.reply(4).contains("bedtime/sky from 0,4 of 79x36") && game.reply(4).contains("bedtime/sun"));
        assertTrue(game.reply(7).contains("bedtime/sky from 0,24 of 79x36") && game.reply(7).contains("item minecraft:red_bed"));
    }

    @Test
    void stocksDrawAPriceLineWithTheLatestPrice() {
        Game game = Game.play("/bars show stocks", "render", "tick 30", "render");
        assertEquals("sprite evenmorebars:stocks/background at 342,73 size 80x32\n", game.reply(2));
        String drawn = game.reply(4);
        // Before any tick only the background is drawn. After 30 ticks the price line has 29
        // quads, one fewer than the ticks.
        assertEquals(29, Game.count(drawn, "quad "));
        assertTrue(drawn.contains("color #FF44FF44") && drawn.contains("color #FFFF4444"));
        assertTrue(drawn.matches("(?s).*text \"\\$MNCRFT\".*text \"\\$\\d+\\.\\d\\d\" at .*"));
    }

    @Test
    void barsStackAboveTheGamesRowsAndHideWithTheHud() {
        // The first render has only the mod's bars. Air, XP level, armor and absorption then add
        // the game's own rows, and hiding the HUD removes everything.
        Game game = Game.play("/bars show mana", "/bars show anomaly", "/bars show armor_toughness", "set armor_toughness 4", "render",
                "set air 100", "set xp_level 5", "set armor 4", "set absorption 20", "render", "set hud_hidden true", "render");
        assertTrue(game.reply(5).contains("mana/orb at 223,191 ") && game.reply(5).contains("anomaly/off at 204,191 ")
                && game.reply(5).contains("armor_toughness/full at 122,189 "));
        // Each bar moves up by its own amount: mana by 10, anomaly by 7 and armor toughness by 20.
        assertTrue(game.reply(10).contains("mana/orb at 223,181 ") && game.reply(10).contains("anomaly/off at 204,184 ")
                && game.reply(10).contains("armor_toughness/full at 122,169 "));
        assertEquals("", game.reply(12));
    }
}
