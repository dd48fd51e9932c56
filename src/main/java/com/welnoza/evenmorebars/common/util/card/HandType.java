/*
 * Scores a set of playing cards as one of nine hands, each carrying an index, chips, mult, a
 * translation key built as "hand_type." plus its name, and a solver that returns the cards forming
 * that hand or an empty list. solve sorts the caller's list in place with PlayingCard.COMPARATOR,
 * which the order-sensitive solvers depend on. It then tries solvers from the last constant back
 * to PAIR and falls back to HIGH_CARD. The two-group solvers reuse solvePair and solveThreeOfAKind
 * on what is left after removing an earlier group.
 */
package com.welnoza.evenmorebars.common.util.card;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.class_3542;

public enum HandType implements class_3542 {

    HIGH_CARD(0, "high_card",5, 1, HandType::solveHighCard),
    PAIR(1, "pair", 10, 2, HandType::solvePair),
    TWO_PAIR(2, "two_pair", 20, 2, HandType::solveTwoPair),
    THREE_OF_A_KIND(3, "three_of_a_kind", 30, 3, HandType::solveThreeOfAKind),
    STRAIGHT(4, "straight", 30, 4, HandType::solveStraight),
    FLUSH(5, "flush", 35, 4, HandType::solveFlush),
    FULL_HOUSE(6, "full_house", 40, 4, HandType::solveFullHouse),
    FOUR_OF_A_KIND(7, "four_of_a_kind", 60, 7, HandType::solveFourOfAKind),
    STRAIGHT_FLUSH(8, "straight_flush", 100, 8, HandType::solveStraightFlush);

    private static final List<PlayingCard> EMPTY = List.of();

    private final int index;
    private final String name;
    private final int chips;
    private final int mult;
    private final UnaryOperator<List<PlayingCard>> solver;
    private final String translationKey;

    HandType(int index, String name, int chips, int mult, UnaryOperator<List<PlayingCard>> solver) {
        this.index = index;
        this.name = name;
        this.chips = chips;
        this.mult = mult;
        this.solver = solver;
        this.translationKey = "hand_type." + this.name;
    }

    /**
     * Needs at least one card, since getFirst throws on an empty list. Because rankGreaterThan is
     * true whenever the receiver is an ace, a later ace replaces an earlier one, so the result is
     * the last ace in the list if there is one.
     */
    private static List<PlayingCard> solveHighCard(List<PlayingCard> cards) {
        if(cards.size() == 1) {
            return cards;
        }
        PlayingCard highCard = cards.getFirst();
        for(int i = 1; i < cards.size(); i++) {
            PlayingCard card = cards.get(i);
            if(card.rankGreaterThan(highCard)) {
                highCard = card;
            }
        }
        return List.of(highCard);
    }

    /**
     * Returns the first rank group, in list order, that has exactly two cards, so three or four of
     * a rank are passed over: for ranks 2,2,2,5,5 the result is the two fives. A two-card input is
     * returned as the same list object when its ranks match.
     */
    private static List<PlayingCard> solvePair(List<PlayingCard> cards) {
        if(cards.size() < 2) {
            return EMPTY;
        }
        if(cards.size() == 2) {
            return cards.getFirst().matchesRank(cards.getLast()) ? cards : EMPTY;
        }
        List<PlayingCard> pair = new ArrayList<>();
        for(PlayingCard card : cards) {
            pair.clear();
            for(PlayingCard comparingCard : cards) {
                if(comparingCard.matchesRank(card)) {
                    pair.add(comparingCard);
                }
            }
            if(pair.size() == 2) {
                return pair;
            }
        }
        return EMPTY;
    }

    /**
     * The first pair's cards are removed by equality before the second search, so that search
     * never sees them: 3,3,9,9,K yields 3,3 and then 9,9.
     */
    private static List<PlayingCard> solveTwoPair(List<PlayingCard> cards) {
        if(cards.size() < 4) {
            return EMPTY;
        }
        List<PlayingCard> firstPair = solvePair(cards);
        if(firstPair.isEmpty()) {
            return EMPTY;
        }
        List<PlayingCard> remainder = new ArrayList<>(cards);
        remainder.removeAll(firstPair);
        List<PlayingCard> secondPair = solvePair(remainder);
        if(secondPair.isEmpty()) {
            return EMPTY;
        }

        List<PlayingCard> result = new ArrayList<>();
        result.addAll(firstPair);
        result.addAll(secondPair);
        return result;
    }

    /**
     * Like solvePair, but needs exactly three of a rank, so four of a kind does not count here.
     */
    private static List<PlayingCard> solveThreeOfAKind(List<PlayingCard> cards) {
        if(cards.size() < 3) {
            return EMPTY;
        }
        if(cards.size() == 3) {
            PlayingCard card = cards.getFirst();
            return cards.get(1).matchesRank(card) && cards.getLast().matchesRank(card) ? cards : EMPTY;
        }
        List<PlayingCard> trio = new ArrayList<>();
        for(PlayingCard card : cards) {
            trio.clear();
            for(PlayingCard comparingCard : cards) {
                if(comparingCard.matchesRank(card)) {
                    trio.add(comparingCard);
                }
            }
            if(trio.size() == 3) {
                return trio;
            }
        }
        return EMPTY;
    }

    /**
     * Accepts only when every neighbouring pair in sorted order passes satisfiesStraight, so with
     * more than five cards all of them must run in sequence, and a repeated rank breaks the run.
     */
    private static List<PlayingCard> solveStraight(List<PlayingCard> cards) {
        if(cards.size() < 5) {
            return EMPTY;
        }
        boolean correct = true;
        for(int i = 0; i < cards.size()-1; i++) {
            if(!cards.get(i).satisfiesStraight(cards.get(i+1))) {
                correct = false;
                break;
            }
        }
        if(correct) {
            return cards;
        }
        // Sorting puts an ace first because its rank index is 0, so 10,J,Q,K,A arrives as
        // A,10,J,Q,K and fails the first pass. Retried as 10,J,Q,K,A it passes, because
        // satisfiesStraight lets an ace follow a king. The sorted list is returned, not the
        // reordered copy.
        if(cards.getFirst().matchesRank(Rank.ACE)) {
            // try moving the ace to the end of the list
            // handles the ace-high straight
            List<PlayingCard> reorderedCards = new ArrayList<>(cards);
            PlayingCard ace = reorderedCards.removeFirst();
            reorderedCards.addLast(ace);
            correct = true;
            for(int i = 0; i < reorderedCards.size()-1; i++) {
                if(!reorderedCards.get(i).satisfiesStraight(reorderedCards.get(i+1))) {
                    correct = false;
                    break;
                }
            }
            if(correct) {
                return cards;
            }
        }
        return EMPTY;
    }

    private static List<PlayingCard> solveFlush(List<PlayingCard> cards) {
        if(cards.size() < 5) {
            return EMPTY;
        }
        Suit suit = cards.getFirst().getSuit();
        for(int i = 1; i < cards.size(); i++) {
            if(!cards.get(i).matchesSuit(suit)) {
                return EMPTY;
            }
        }
        return cards;
    }

    /**
     * Takes a trio first and then a pair from the rest: K,K,K,4,4 yields the three kings followed
     * by the two fours.
     */
    private static List<PlayingCard> solveFullHouse(List<PlayingCard> cards) {
        if(cards.size() < 4) {
            return EMPTY;
        }
        List<PlayingCard> trio = solveThreeOfAKind(cards);
        if(trio.isEmpty()) {
            return EMPTY;
        }
        List<PlayingCard> remainder = new ArrayList<>(cards);
        remainder.removeAll(trio);
        List<PlayingCard> pair = solvePair(remainder);
        if(pair.isEmpty()) {
            return EMPTY;
        }

        List<PlayingCard> result = new ArrayList<>();
        result.addAll(trio);
        result.addAll(pair);
        return result;
    }

    private static List<PlayingCard> solveFourOfAKind(List<PlayingCard> cards) {
        if(cards.size() < 4) {
            return EMPTY;
        }
        if(cards.size() == 4) {
            PlayingCard card = cards.getFirst();
            return cards.get(1).matchesRank(card) && cards.get(2).matchesRank(card)
                    && cards.getLast().matchesRank(card) ? cards : EMPTY;
        }
        List<PlayingCard> quartet = new ArrayList<>();
        for(PlayingCard card : cards) {
            quartet.clear();
            for(PlayingCard comparingCard : cards) {
                if(comparingCard.matchesRank(card)) {
                    quartet.add(comparingCard);
                }
            }
            if(quartet.size() == 4) {
                return quartet;
            }
        }
        return EMPTY;
    }

    /**
     * Both checks run on the whole list, so the result is either every card or none.
     */
    private static List<PlayingCard> solveStraightFlush(List<PlayingCard> cards) {
        return !solveStraight(cards).isEmpty() && !solveFlush(cards).isEmpty() ? cards : EMPTY;
    }

    public static Pair<HandType, List<PlayingCard>> solve(List<PlayingCard> cards) {
        // Sorting in place means the caller's list must be mutable and is left in COMPARATOR
        // order.
        cards.sort(PlayingCard.COMPARATOR);
        HandType[] handTypes = HandType.values();
        // check from the strongest hand down; high card is the fallback
        for(int i = handTypes.length-1; i > 0; i--) {
            HandType handType = handTypes[i];
            List<PlayingCard> solution = handType.solver.apply(cards);
            // The first nonempty result wins, so 5,5,9,9,9 is reported as FULL_HOUSE before
            // THREE_OF_A_KIND or PAIR is tried.
            if(!solution.isEmpty()) {
                return Pair.of(handType, solution);
            }
        }
        return Pair.of(HandType.HIGH_CARD, HandType.HIGH_CARD.solver.apply(cards));
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    public int getIndex() {
        return this.index;
    }

    public int getChips() {
        return this.chips;
    }

    public int getMult() {
        return this.mult;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

}
