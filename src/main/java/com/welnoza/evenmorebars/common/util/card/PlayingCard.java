/*
 * Defines the 52 cards as every pairing of a Rank with a Suit, each with a derived index and a
 * lower-case name used by the codecs. The index lays the suits out as blocks of thirteen in
 * declaration order, and get recomputes it to look a card up by rank and suit. HandType's solvers
 * use the match checks, rankGreaterThan and satisfiesStraight to find groups, high cards and runs.
 */
package com.welnoza.evenmorebars.common.util.card;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Comparator;
import java.util.function.IntFunction;

import net.minecraft.class_3542;
import net.minecraft.class_7995;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public enum PlayingCard implements class_3542 {

    ACE_OF_CLUBS(Rank.ACE, Suit.CLUB),
    TWO_OF_CLUBS(Rank.TWO, Suit.CLUB),
    THREE_OF_CLUBS(Rank.THREE, Suit.CLUB),
    FOUR_OF_CLUBS(Rank.FOUR, Suit.CLUB),
    FIVE_OF_CLUBS(Rank.FIVE, Suit.CLUB),
    SIX_OF_CLUBS(Rank.SIX, Suit.CLUB),
    SEVEN_OF_CLUBS(Rank.SEVEN, Suit.CLUB),
    EIGHT_OF_CLUBS(Rank.EIGHT, Suit.CLUB),
    NINE_OF_CLUBS(Rank.NINE, Suit.CLUB),
    TEN_OF_CLUBS(Rank.TEN, Suit.CLUB),
    JACK_OF_CLUBS(Rank.JACK, Suit.CLUB),
    QUEEN_OF_CLUBS(Rank.QUEEN, Suit.CLUB),
    KING_OF_CLUBS(Rank.KING, Suit.CLUB),

    ACE_OF_DIAMONDS(Rank.ACE, Suit.DIAMOND),
    TWO_OF_DIAMONDS(Rank.TWO, Suit.DIAMOND),
    THREE_OF_DIAMONDS(Rank.THREE, Suit.DIAMOND),
    FOUR_OF_DIAMONDS(Rank.FOUR, Suit.DIAMOND),
    FIVE_OF_DIAMONDS(Rank.FIVE, Suit.DIAMOND),
    SIX_OF_DIAMONDS(Rank.SIX, Suit.DIAMOND),
    SEVEN_OF_DIAMONDS(Rank.SEVEN, Suit.DIAMOND),
    EIGHT_OF_DIAMONDS(Rank.EIGHT, Suit.DIAMOND),
    NINE_OF_DIAMONDS(Rank.NINE, Suit.DIAMOND),
    TEN_OF_DIAMONDS(Rank.TEN, Suit.DIAMOND),
    JACK_OF_DIAMONDS(Rank.JACK, Suit.DIAMOND),
    QUEEN_OF_DIAMONDS(Rank.QUEEN, Suit.DIAMOND),
    KING_OF_DIAMONDS(Rank.KING, Suit.DIAMOND),

    ACE_OF_HEARTS(Rank.ACE, Suit.HEART),
    TWO_OF_HEARTS(Rank.TWO, Suit.HEART),
    THREE_OF_HEARTS(Rank.THREE, Suit.HEART),
    FOUR_OF_HEARTS(Rank.FOUR, Suit.HEART),
    FIVE_OF_HEARTS(Rank.FIVE, Suit.HEART),
    SIX_OF_HEARTS(Rank.SIX, Suit.HEART),
    SEVEN_OF_HEARTS(Rank.SEVEN, Suit.HEART),
    EIGHT_OF_HEARTS(Rank.EIGHT, Suit.HEART),
    NINE_OF_HEARTS(Rank.NINE, Suit.HEART),
    TEN_OF_HEARTS(Rank.TEN, Suit.HEART),
    JACK_OF_HEARTS(Rank.JACK, Suit.HEART),
    QUEEN_OF_HEARTS(Rank.QUEEN, Suit.HEART),
    KING_OF_HEARTS(Rank.KING, Suit.HEART),

    ACE_OF_SPADES(Rank.ACE, Suit.SPADE),
    TWO_OF_SPADES(Rank.TWO, Suit.SPADE),
    THREE_OF_SPADES(Rank.THREE, Suit.SPADE),
    FOUR_OF_SPADES(Rank.FOUR, Suit.SPADE),
    FIVE_OF_SPADES(Rank.FIVE, Suit.SPADE),
    SIX_OF_SPADES(Rank.SIX, Suit.SPADE),
    SEVEN_OF_SPADES(Rank.SEVEN, Suit.SPADE),
    EIGHT_OF_SPADES(Rank.EIGHT, Suit.SPADE),
    NINE_OF_SPADES(Rank.NINE, Suit.SPADE),
    TEN_OF_SPADES(Rank.TEN, Suit.SPADE),
    JACK_OF_SPADES(Rank.JACK, Suit.SPADE),
    QUEEN_OF_SPADES(Rank.QUEEN, Suit.SPADE),
    KING_OF_SPADES(Rank.KING, Suit.SPADE);

    private static final IntFunction<PlayingCard> INDEX_MAPPER = class_7995.method_47914(PlayingCard::getIndex, values(), class_7995.class_7996.field_41664);
    public static final class_9139<ByteBuf, PlayingCard> PACKET_CODEC = class_9135.method_56375(INDEX_MAPPER, PlayingCard::getIndex);
    public static final Codec<PlayingCard> CODEC = class_3542.method_28140(PlayingCard::values);
    /**
     * Orders by rank index and then by suit index, so aces sort first and cards of one rank stay
     * together; HandType.solve relies on this order before checking runs and groups.
     */
    public static final Comparator<PlayingCard> COMPARATOR = Comparator.comparingInt((PlayingCard card) -> card.rank.getIndex()).thenComparingInt(card -> card.suit.getIndex());

    private final int index;
    private final String name;
    private final Rank rank;
    private final Suit suit;

    PlayingCard(Rank rank, Suit suit) {
        // Clubs take 0 to 12, diamonds 13 to 25, hearts 26 to 38 and spades 39 to 51; the queen of
        // hearts is 11 + 2 * 13 = 37.
        this.index = rank.getIndex() + suit.getIndex() * Rank.values().length;
        // Suit names are singular, so an s is appended: ten and heart give "ten_of_hearts".
        this.name = rank.method_15434() + "_of_" + suit.method_15434() + "s";
        this.rank = rank;
        this.suit = suit;
    }

    public static PlayingCard get(Rank rank, Suit suit) {
        // Uses the same formula as the constructor, so get(Rank.QUEEN, Suit.HEART) looks up 37.
        return INDEX_MAPPER.apply(rank.getIndex() + suit.getIndex() * Rank.values().length);
    }

    public boolean matchesSuit(PlayingCard card) {
        return this.matchesSuit(card.suit);
    }

    public boolean matchesSuit(Suit suit) {
        return this.suit == suit;
    }

    public boolean matchesRank(PlayingCard card) {
        return this.matchesRank(card.rank);
    }

    public boolean matchesRank(Rank rank) {
        return this.rank == rank;
    }

    public boolean rankGreaterThan(PlayingCard card) {
        // Aces are high: an ace as the receiver counts as greater than any card, another ace
        // included, and no other card is greater than an ace; other ranks compare by index.
        if(this.rank == Rank.ACE) {
            return true;
        }
        if(card.rank == Rank.ACE) {
            return false;
        }
        return this.rank.getIndex() > card.rank.getIndex();
    }

    /**
     * True when after is exactly one rank above this card, as with FOUR then FIVE. An ace as after
     * follows only a king, while an ace as this still precedes a two, so an ace can open or close
     * a run.
     */
    public boolean satisfiesStraight(PlayingCard after) {
        if(after.rank == Rank.ACE) {
            return this.rank == Rank.KING;
        }
        return after.rank.getIndex() - this.rank.getIndex() == 1;
    }

    public int getIndex() {
        return this.index;
    }

    public Rank getRank() {
        return this.rank;
    }

    public Suit getSuit() {
        return this.suit;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

}
