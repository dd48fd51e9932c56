/*
 * Calls the card and persuasion-wheel rules directly, without starting the game. HandType.solve
 * returns a pair whose first item is the strongest hand type and whose second item is the cards
 * that score. PersuasionWheel is driven slot by slot to check the disposition, the wedge rotation
 * and the shading.
 */
package com.welnoza.evenmorebars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welnoza.evenmorebars.common.util.PersuasionWheel;
import com.welnoza.evenmorebars.common.util.card.HandType;
import com.welnoza.evenmorebars.common.util.card.PlayingCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules the cards and the persuasion wheel rest on. */
class RulesTest {
    private static HandType solve(PlayingCard... cards) {
        // The cards are wrapped in a new ArrayList before being handed to HandType.solve, and only
        // the hand type is kept.
        return HandType.solve(new ArrayList<>(Arrays.asList(cards))).getFirst();
    }

    @Test
    void handsAreSolvedFromTheStrongest() {
        // The ace counts high in 10-J-Q-K-A and low in A-2-3-4-5, and both are straights.
        assertEquals(HandType.STRAIGHT, solve(PlayingCard.KING_OF_CLUBS, PlayingCard.ACE_OF_HEARTS, PlayingCard.TEN_OF_SPADES,
                PlayingCard.QUEEN_OF_CLUBS, PlayingCard.JACK_OF_DIAMONDS));
        assertEquals(HandType.STRAIGHT, solve(PlayingCard.FIVE_OF_CLUBS, PlayingCard.ACE_OF_HEARTS, PlayingCard.TWO_OF_SPADES,
                PlayingCard.FOUR_OF_CLUBS, PlayingCard.THREE_OF_DIAMONDS));
        assertEquals(HandType.STRAIGHT_FLUSH, solve(PlayingCard.SIX_OF_HEARTS, PlayingCard.TWO_OF_HEARTS, PlayingCard.FOUR_OF_HEARTS,
                PlayingCard.FIVE_OF_HEARTS, PlayingCard.THREE_OF_HEARTS));
        assertEquals(HandType.FLUSH, solve(PlayingCard.KING_OF_SPADES, PlayingCard.TWO_OF_SPADES, PlayingCard.NINE_OF_SPADES,
                PlayingCard.FIVE_OF_SPADES, PlayingCard.THREE_OF_SPADES));
        assertEquals(HandType.FULL_HOUSE, solve(PlayingCard.EIGHT_OF_CLUBS, PlayingCard.KING_OF_SPADES, PlayingCard.EIGHT_OF_HEARTS,
                PlayingCard.KING_OF_CLUBS, PlayingCard.EIGHT_OF_SPADES));
        // Hands shorter than five cards still solve, giving three of a kind from four cards and
        // two pair from four.
        assertEquals(HandType.THREE_OF_A_KIND, solve(PlayingCard.EIGHT_OF_CLUBS, PlayingCard.KING_OF_SPADES, PlayingCard.EIGHT_OF_HEARTS,
                PlayingCard.EIGHT_OF_SPADES));
        assertEquals(HandType.TWO_PAIR, solve(PlayingCard.EIGHT_OF_CLUBS, PlayingCard.KING_OF_SPADES, PlayingCard.EIGHT_OF_HEARTS,
                PlayingCard.KING_OF_CLUBS));
        assertEquals(HandType.FOUR_OF_A_KIND, solve(PlayingCard.NINE_OF_CLUBS, PlayingCard.NINE_OF_SPADES, PlayingCard.NINE_OF_HEARTS,
                PlayingCard.NINE_OF_DIAMONDS, PlayingCard.TWO_OF_CLUBS));
    }

    @Test
    void highCardAndPairScoreOnlyTheirCards() {
        // For a high card only the highest card scores, and the ace outranks the king.
        List<PlayingCard> scoring = HandType.solve(new ArrayList<>(List.of(PlayingCard.TWO_OF_SPADES, PlayingCard.KING_OF_CLUBS, PlayingCard.SEVEN_OF_HEARTS))).getSecond();
        assertEquals(List.of(PlayingCard.KING_OF_CLUBS), scoring);
        assertEquals(List.of(PlayingCard.ACE_OF_SPADES),
                HandType.solve(new ArrayList<>(List.of(PlayingCard.ACE_OF_SPADES, PlayingCard.KING_OF_CLUBS, PlayingCard.SEVEN_OF_HEARTS))).getSecond());
        // The scoring pair comes back as clubs then hearts, not in the order the cards were
        // passed.
        assertEquals(List.of(PlayingCard.EIGHT_OF_CLUBS, PlayingCard.EIGHT_OF_HEARTS),
                HandType.solve(new ArrayList<>(List.of(PlayingCard.EIGHT_OF_HEARTS, PlayingCard.KING_OF_SPADES, PlayingCard.EIGHT_OF_CLUBS))).getSecond());
    }

    @Test
    void selectingAWedgeMovesTheDispositionShadesItAndTurnsTheWheel() {
        // slot i holds wedge value (0x01030002 >> 8i) & 0xFF: 2, 0, 3, 1; slots 2 and 3 are positive
        PersuasionWheel wheel = new PersuasionWheel(0x01030002, (byte) 0b00001100, 100);
        wheel.selectWedge(0);
        assertEquals(0, wheel.getDisposition());
        // Selecting a slot turns the wheel by one: slots 2,0,3,1 become 1,2,0,3, each value moving
        // to the next slot and the last wrapping to slot 0.
        assertEquals(0x03000201, wheel.getWedges());
        assertTrue(wheel.isShaded(0));
        wheel.selectWedge(2);
        // Picking slot 0 left the disposition at 0, while slot 2, one of the positive slots,
        // raises it to 40.
        assertEquals(40, wheel.getDisposition());
        wheel.selectWedge(1);
        wheel.selectWedge(3);
        assertTrue(wheel.isFullyShaded());
        int disposition = wheel.getDisposition();
        // Once every slot is shaded, a tick no longer changes the disposition.
        wheel.tick();
        assertEquals(disposition, wheel.getDisposition());
        assertFalse(new PersuasionWheel(0, (byte) 0, 0).isFullyShaded());
    }
}
