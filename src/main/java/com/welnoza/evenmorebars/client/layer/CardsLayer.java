/*
 * Runs a small card game on the HUD. On its first tick it shuffles a full deck and draws a hand of
 * up to eight cards. A sneaking player then uses hotbar keys to select up to five cards and other
 * key bindings to play, sort or discard them. Played cards rise above the hand. Ten ticks later
 * HandType.solve picks the scoring cards, and every ten ticks after that the next scoring card
 * adds its chips to ChipsLayer.INSTANCE, followed by a multiply step and then a transfer and
 * redraw. Each card's motion lives in a CardDisplay that tick moves toward a target and render
 * interpolates with the partial tick.
 */
package com.welnoza.evenmorebars.client.layer;

import com.welnoza.evenmorebars.client.util.ClientBarManager;
import com.welnoza.evenmorebars.common.util.BarType;
import com.welnoza.evenmorebars.common.util.card.HandType;
import com.welnoza.evenmorebars.common.util.card.PlayingCard;
import com.welnoza.evenmorebars.common.util.card.Suit;
import com.welnoza.evenmorebars.core.ModInit;
import com.mojang.datafixers.util.Pair;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_156;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_9848;

public class CardsLayer extends BarLayer {
    /**
     * Single shared instance; ChipsLayer is driven from here through its own INSTANCE, and
     * CardDisplay reads playedCards through this one.
     */
    public static final CardsLayer INSTANCE = new CardsLayer(BarType.CARDS);
    public static final class_2960 CARD_BASE = ModInit.id("cards/card_base");
    public static final class_2960 CARD_BACK = ModInit.id("cards/card_back");
    public static final class_2960 CLUB = ModInit.id("cards/club");
    public static final class_2960 DIAMOND = ModInit.id("cards/diamond");
    public static final class_2960 HEART = ModInit.id("cards/heart");
    public static final class_2960 SPADE = ModInit.id("cards/spade");
    public static final class_2960 KING_OF_CLUBS = ModInit.id("cards/king_of_clubs");
    public static final class_2960 QUEEN_OF_CLUBS = ModInit.id("cards/queen_of_clubs");
    public static final class_2960 JACK_OF_CLUBS = ModInit.id("cards/jack_of_clubs");
    public static final class_2960 KING_OF_DIAMONDS = ModInit.id("cards/king_of_diamonds");
    public static final class_2960 QUEEN_OF_DIAMONDS = ModInit.id("cards/queen_of_diamonds");
    public static final class_2960 JACK_OF_DIAMONDS = ModInit.id("cards/jack_of_diamonds");
    public static final class_2960 KING_OF_HEARTS = ModInit.id("cards/king_of_hearts");
    public static final class_2960 QUEEN_OF_HEARTS = ModInit.id("cards/queen_of_hearts");
    public static final class_2960 JACK_OF_HEARTS = ModInit.id("cards/jack_of_hearts");
    public static final class_2960 KING_OF_SPADES = ModInit.id("cards/king_of_spades");
    public static final class_2960 QUEEN_OF_SPADES = ModInit.id("cards/queen_of_spades");
    public static final class_2960 JACK_OF_SPADES = ModInit.id("cards/jack_of_spades");

    /**
     * Caps the hand size on each draw, and limits how many of the hotbar key bindings are
     * checked. Binding i maps to hand slot i.
     */
    private static final int HAND_SIZE = 8;

    /**
     * The hand in on-screen order; index i matches hotbar slot i in onKey and layout slot i in
     * CardDisplay.tick.
     */
    private final List<CardDisplay> cards = new ObjectArrayList<>();
    /**
     * Cards played this turn in play order; a played card's selected flag means "counts toward the
     * solved hand".
     */
    private final List<CardDisplay> playedCards = new ObjectArrayList<>();
    /**
     * Undrawn cards; draw takes them from the front.
     */
    private final List<PlayingCard> deck = new ObjectArrayList<>();

    /**
     * Ticks since cards were played; multiples of 10 drive the scoring steps and it resets to 0
     * once playedCards is empty.
     */
    private int playingTicks;
    /**
     * Countdown for the discard animation; discarded cards leave the hand and a draw happens when
     * it reaches 0.
     */
    private int discardingTicks;
    /**
     * False until the first tick deals a hand; clear sets it back so the next tick deals again.
     */
    private boolean initialized = false;

    private CardsLayer(BarType barType) {
        super(barType);
    }

    @Override
    protected void render(class_310 client, class_638 world, class_332 ctx, class_4587 matrices, float tickProgress) {
        // Anchors the hand 145 pixels from the right edge and 30 from the bottom, then shrinks
        // everything to 0.425 scale.
        matrices.method_46416(ctx.method_51421() - 145, ctx.method_51443() - 30, 0);
        class_327 textRenderer = client.field_1772;
        matrices.method_22905(0.425f, 0.425f, 1.0f);

        matrices.method_22903();
        // Each card moves 10 further in depth than the one before, so later cards draw over
        // earlier ones; the push/pop lets the played row restart from the same depth.
        for(CardDisplay card : cards) {
            matrices.method_46416(0, 0, 10);
            renderCard(card, ctx, matrices, textRenderer, tickProgress);
        }
        matrices.method_22909();

        matrices.method_22903();
        for(CardDisplay card : playedCards) {
            matrices.method_46416(0, 0, 10);
            renderCard(card, ctx, matrices, textRenderer, tickProgress);
        }
        matrices.method_22909();
    }

    /**
     * Builds one card around its centre so flips and wobbles pivot there: first the optional score
     * popup, then the back and front faces, corner symbols and pips.
     */
    private void renderCard(CardDisplay card, class_332 ctx, class_4587 matrices, class_327 textRenderer, float tickProgress) {
        PlayingCard playingCard = card.card;
        float scale = card.getScale(tickProgress);

        matrices.method_22903();
        // Interpolates between the previous and current tick positions; a partial tick of 0.5 on x
        // 140 → 105 draws at 122.5.
        matrices.method_46416(class_3532.method_16439(tickProgress, card.lastX, card.x), class_3532.method_16439(tickProgress, card.lastY, card.y), 0);

        if(card.scoring) {
            // Rendering the "+XX" text above the scoring card
            matrices.method_22903();
            // The popup sits above the card centre and drifts upward as getScoringTextY falls from
            // -12 toward -18.
            matrices.method_46416(22.5f, card.getScoringTextY(tickProgress), 0);
            matrices.method_22905(1.5f, 1.5f, 1.5f);
            class_2561 scoreText = class_2561.method_43470("+" + card.card.getRank().getChips());
            int alpha = card.getScoringAlpha(tickProgress);

            matrices.method_22903();
            // A 12x12 square spins behind the "+chips" text and fades with it; its alpha comes
            // from getScoringAlpha.
            matrices.method_22907(class_7833.field_40718.rotation(card.getScoringRotation(tickProgress)));
            ctx.method_25294(-6, -6, 6, 6, class_9848.method_61330(alpha, 0x2A7CF7));
            matrices.method_22909();

            ctx.method_51439(textRenderer, scoreText, -textRenderer.method_27525(scoreText) / 2, -4, class_9848.method_61330(alpha, -1), true);
            matrices.method_22909();
        }

        // 22.5 and 32 are half of the 45x64 card, so the rotations and scale below pivot on its
        // centre.
        matrices.method_46416(22.5f, 32, 0); // Moves origin to the card's centre
        matrices.method_22907(class_7833.field_40715.rotation(class_3532.method_16439(tickProgress, card.lastYaw, card.yaw))); // Handles yaw rotation for flipping cards
        matrices.method_22907(class_7833.field_40717.rotation(card.getRotation(tickProgress))); // Handles idling and scoring rotations
        matrices.method_22905(scale, scale, scale);

        // Card Back
        matrices.method_22903();
        // The back is turned half a turn about the vertical axis, so it faces the opposite way to
        // the front; a yaw of π shows the back and a yaw of 0 shows the front.
        matrices.method_22907(class_7833.field_40716.rotation(3.1415927f));
        matrices.method_46416(-22.5f, -32, 0);
        ctx.method_52706(class_1921::method_62277, CARD_BACK, 0, 0, 45, 64);
        matrices.method_22909();

        // Card Front
        matrices.method_46416(-22.5f, -32, 0);
        // The front is drawn unturned after the origin moves back to the card's top-left corner.
        ctx.method_52706(class_1921::method_62277, CARD_BASE, 0, 0, 45, 64);

        // Elements
        matrices.method_46416(0, 0, 0.01f);
        // Face
        if(playingCard.getRank().isFace()) {
            // The face art is drawn before the symbols, so the rank and suit marks stay on top of
            // it.
            renderFace(ctx, playingCard);
        }
        // Top left symbol
        int color = playingCard.getSuit().getColor();
        class_2960 suitSprite = getSprite(playingCard.getSuit());
        String rankSymbol = playingCard.getRank().getSymbol();
        String suitSymbol = Character.toString(playingCard.getSuit().getSymbol());
        ctx.method_51433(textRenderer, rankSymbol, 3, 3, color, false);
        ctx.method_51433(textRenderer, suitSymbol, 3, 10, color, false);
        // Bottom right symbol
        matrices.method_22903();
        // Moving to the far corner and turning half a turn mirrors the top-left symbols, giving
        // upside-down marks in the bottom-right.
        matrices.method_46416(45, 64, 0);
        matrices.method_22907(class_7833.field_40718.rotation(3.1415927f));
        ctx.method_51433(textRenderer, rankSymbol, 3, 3, color, false);
        ctx.method_51433(textRenderer, suitSymbol, 3, 10, color, false);
        matrices.method_22909();

        // Centre suits
        matrices.method_46416(12.5f, 15, 0);
        // Pip offsets from renderDecorations fall in a 20x34 grid that starts at (12.5, 15) on the
        // card; each 7x8 sprite is centred on its point by the -3.5/-4 shift, and flipped pips are
        // turned upside down first.
        renderDecorations(playingCard, (x, y, flip) -> {
            matrices.method_22903();
            matrices.method_46416(x, y, 0);
            if(flip) {
                matrices.method_22907(class_7833.field_40718.rotation(3.1415927f));
            }
            matrices.method_46416(-3.5f, -4, 0);
            ctx.method_52707(class_1921::method_62277, suitSprite, 0, 0, 7, 8, color);
            matrices.method_22909();
        });

        matrices.method_22909();
    }

    private void renderFace(class_332 ctx, PlayingCard card) {
        // Only the twelve face cards map to art; any other card gives null and draws nothing.
        class_2960 texture = switch (card) {
            case KING_OF_CLUBS -> KING_OF_CLUBS;
            case QUEEN_OF_CLUBS -> QUEEN_OF_CLUBS;
            case JACK_OF_CLUBS -> JACK_OF_CLUBS;
            case KING_OF_DIAMONDS -> KING_OF_DIAMONDS;
            case QUEEN_OF_DIAMONDS -> QUEEN_OF_DIAMONDS;
            case JACK_OF_DIAMONDS -> JACK_OF_DIAMONDS;
            case KING_OF_HEARTS -> KING_OF_HEARTS;
            case QUEEN_OF_HEARTS -> QUEEN_OF_HEARTS;
            case JACK_OF_HEARTS -> JACK_OF_HEARTS;
            case KING_OF_SPADES -> KING_OF_SPADES;
            case QUEEN_OF_SPADES -> QUEEN_OF_SPADES;
            case JACK_OF_SPADES -> JACK_OF_SPADES;
            default -> null;
        };
        if(texture != null) {
            ctx.method_52706(class_1921::method_62277, texture, 0, 0, 45, 64);
        }
    }

    /**
     * Places pips like a real card: centre column x = 10, outer columns 0 and 20, with pips in the
     * lower half flipped. A seven is the six layout plus one pip at (10, 8). Face ranks match no
     * case and get no pips.
     */
    private void renderDecorations(PlayingCard card, DecorationCallback callback) {
        switch (card.getRank()) {
            case ACE -> {
                callback.render(10, 17, false);
            }
            case TWO -> {
                callback.render(10, 0, false);
                callback.render(10, 34, true);
            }
            case THREE -> {
                callback.render(10, 17, false);
                callback.render(10, 0, false);
                callback.render(10, 34, true);
            }
            case FOUR -> {
                renderFour(callback);
            }
            case FIVE -> {
                renderFour(callback);
                callback.render(10, 17, false);
            }
            case SIX -> {
                renderSix(callback);
            }
            case SEVEN -> {
                renderSix(callback);
                callback.render(10, 8, false);
            }
            case EIGHT -> {
                renderSix(callback);
                callback.render(10, 8, false);
                callback.render(10, 26, true);
            }
            case NINE -> {
                renderEight(callback);
                callback.render(10, 17, false);
            }
            case TEN -> {
                renderEight(callback);
                callback.render(10, 5, false);
                callback.render(10, 29, true);
            }
        }
    }

    /**
     * The four corner pips shared by ranks four to ten.
     */
    private void renderFour(DecorationCallback callback) {
        callback.render(0, 0, false);
        callback.render(20, 0, false);
        callback.render(0, 34, true);
        callback.render(20, 34, true);
    }

    /**
     * Corners plus a middle pair at y = 17.
     */
    private void renderSix(DecorationCallback callback) {
        renderFour(callback);
        callback.render(0, 17, false);
        callback.render(20, 17, false);
    }

    /**
     * Corners plus two inner rows at y = 11 (upright) and y = 23 (flipped).
     */
    private void renderEight(DecorationCallback callback) {
        renderFour(callback);
        callback.render(0, 11, false);
        callback.render(20, 11, false);
        callback.render(0, 23, true);
        callback.render(20, 23, true);
    }

    private class_2960 getSprite(Suit suit) {
        return switch (suit) {
            case CLUB -> CLUB;
            case DIAMOND -> DIAMOND;
            case HEART -> HEART;
            case SPADE -> SPADE;
        };
    }

    /**
     * Refills with every PlayingCard value and shuffles in place with the given random, so a deck
     * holds each card once.
     */
    private void initializeDeck(class_5819 random) {
        deck.clear();
        deck.addAll(Arrays.asList(PlayingCard.values()));
        class_156.method_43028(deck, random);
    }

    @Override
    public void tick(class_638 world) {
        // Deals only on the first tick after construction or clear, using the world's random.
        if(!initialized) {
            // Initially draw the cards
            initialized = true;
            class_5819 random = world.field_9229;
            initializeDeck(random);
            draw(random);
        }

        // Each card gets its current index, so cards slide into their new slots after a sort, play
        // or removal.
        for(int i = 0; i < cards.size(); i++) {
            cards.get(i).tick(i, false);
        }
        for(int i = 0; i < playedCards.size(); i++) {
            playedCards.get(i).tick(i, true);
        }

        // The pre-decrement means removal and redraw happen on exactly the tick the countdown
        // reaches 0, after the cards have had ten ticks to slide away.
        if(discardingTicks > 0 && --discardingTicks == 0) {
            // Wait for discard cards to disappear from view before deleting them
            cards.removeIf(cardDisplay -> cardDisplay.discarded);
            draw(world.field_9229);
        }

        // Timeline for three scoring cards: tick 10 solves the hand, ticks 20/30/40 score cards
        // 0–2, tick 50 multiplies, and tick 60 transfers and redraws.
        if(playedCards.isEmpty()) {
            playingTicks = 0;
        } else if(++playingTicks == 10) {
            selectPlayedCards();
        } else if(playingTicks % 10 == 0) {
            scorePlayedCard(world.field_9229);
        }
    }

    @Override
    public void clear() {
        // Empties everything and drops initialized, so the next tick shuffles a new deck and deals
        // again.
        cards.clear();
        playedCards.clear();
        deck.clear();
        playingTicks = 0;
        discardingTicks = 0;
        initialized = false;
    }

    @Override
    public boolean onKey(class_304 keyBinding) {
        // Input is ignored while cards are in play, being scored or being discarded, or when the
        // hand is empty.
        if(cards.isEmpty() || !playedCards.isEmpty() || playingTicks > 0 || discardingTicks > 0) {
            return false;
        }

        // The card game only reacts while the chips bar is shown.
        if(!ClientBarManager.INSTANCE.shouldRender(BarType.CHIPS)) {
            return false;
        }

        class_310 client = class_310.method_1551();

        // Needs a sneaking player.
        if(client.field_1724 == null || !client.field_1724.method_5715()) {
            return false;
        }

        // Counted once before the checks below; the play and discard bindings act only if at least
        // one card is selected.
        int selectedCardCount = getSelectedCardCount();

        if(keyBinding.method_1435(client.field_1690.field_1903) && selectedCardCount > 0) {
            playCards();
            return true;
        }
        if(keyBinding.method_1435(client.field_1690.field_1879) && playedCards.isEmpty()) {
            sortCards();
            return true;
        }
        if(keyBinding.method_1435(client.field_1690.field_1874) && selectedCardCount > 0) {
            discardCards();
            return true;
        }

        // Only the first HAND_SIZE hotbar bindings are checked; a key for a slot past the hand's
        // end returns false in trySelect.
        for(int i = 0; i < HAND_SIZE; i++) {
            if(keyBinding.method_1435(client.field_1690.field_1852[i])) {
                return trySelect(i);
            }
        }
        return false;
    }

    /**
     * Solves the played cards, sends the hand type to ChipsLayer, and keeps selected only on the
     * cards in the solution, which marks them for scorePlayedCard.
     */
    private void selectPlayedCards() {
        List<PlayingCard> list = playedCards.stream().map(cardDisplay -> cardDisplay.card).collect(Collectors.toCollection(ArrayList::new));
        Pair<HandType, List<PlayingCard>> solution = HandType.solve(list);
        ChipsLayer.INSTANCE.setHandType(solution.getFirst());
        for(CardDisplay playedCard : playedCards) {
            playedCard.selected = solution.getSecond().contains(playedCard.card);
        }
    }

    private void draw(class_5819 random) {
        // Stops at HAND_SIZE draws, a full hand, or an empty deck. Cards start at x = 140 and face
        // down, then slide to their slots and flip over. The hand is sorted afterwards.
        for(int i = 0; i < HAND_SIZE && cards.size() < HAND_SIZE && !deck.isEmpty(); i++) {
            cards.add(new CardDisplay(deck.removeFirst(), 140, random));
        }
        playSound(class_3417.field_17481, 1.0f);
        sortCards();
    }


    private void discardCards() {
        // The cards are only marked here; tick removes them ten ticks later and draws
        // replacements.
        discardingTicks = 10;
        playSound(class_3417.field_15067, 1.5f, 0.5f);
        for(CardDisplay card : cards) {
            if(card.selected) {
                card.discarded = true;
            }
        }
    }

    private void sortCards() {
        cards.sort(CardDisplay.COMPARATOR);
    }

    private void playCards() {
        // Moves selected cards to playedCards in hand order and clears their flag;
        // selectPlayedCards sets it again ten ticks later.
        cards.removeIf(card -> {
            if(!card.selected) {
                return false;
            } else {
                card.selected = false;
                playedCards.add(card);
                return true;
            }
        });
    }

    private boolean trySelect(int i) {
        // An index past the end of the hand returns false, so the key is left unhandled.
        if(i >= cards.size()) {
            return false;
        }

        CardDisplay card = cards.get(i);

        // Cards still flipping over (revealCooldown above 0) can't be toggled, and a sixth card
        // can't be selected, though deselecting always works.
        if(card.revealCooldown > 0) {
            return false;
        } else if (!card.selected && getSelectedCardCount() >= 5) {
            return false;
        }

        card.selected = !card.selected;
        playSound(class_3417.field_17482, card.selected ? 2.0f : 1.0f);

        List<PlayingCard> selectedCards = cards.stream().filter(cardDisplay -> cardDisplay.selected).map(cardDisplay -> cardDisplay.card).collect(Collectors.toCollection(ArrayList::new));
        // Previews the current selection's hand type in ChipsLayer, or clears it with null once
        // nothing is selected.
        ChipsLayer.INSTANCE.setHandType(selectedCards.isEmpty() ? null : HandType.solve(selectedCards).getFirst());
        return true;
    }

    private int getSelectedCardCount() {
        return getSelectedCardCount(cards);
    }

    private int getSelectedCardCount(List<CardDisplay> cards) {
        int totalSelected = 0;
        for(CardDisplay cardDisplay : cards) {
            totalSelected += cardDisplay.selected ? 1 : 0;
        }
        return totalSelected;
    }

    private void scorePlayedCard(class_5819 random) {
        // At playingTicks 20 the index is 0, so the first scoring card scores ten ticks after the
        // hand is solved.
        int i = playingTicks / 10 - 2;
        int selectedCount = getSelectedCardCount(playedCards);
        // When i equals the scoring count, chips are multiplied and every played card is discarded
        // and deselected. That deselecting drops the count to 0, so the next step (i > 0) takes
        // the transfer branch.
        if(i >= selectedCount) {
            if(i == selectedCount) {
                // Score multiplying
                ChipsLayer.INSTANCE.multiplyChips();
                playSound(class_3417.field_17481, 1.0f);
                for(CardDisplay playedCard : playedCards) {
                    playedCard.discarded = true;
                    playedCard.selected = false;
                }
                // If the hand ends the round, the whole hand is discarded too and the deck is
                // refilled; the discard countdown's draw then deals from the new deck.
                if(ChipsLayer.INSTANCE.handEndsRound()) {
                    for(CardDisplay card : cards) {
                        card.discarded = true;
                    }
                    discardingTicks = 10;
                    initializeDeck(random);
                }
            } else {
                // Scoring has finished
                ChipsLayer.INSTANCE.transferChips();
                playedCards.clear();
                draw(random);
            }
            return;
        }
        // j counts only the scoring cards, so the i-th scoring card is found even when unscored
        // played cards sit between them.
        int j = 0;
        for(CardDisplay playedCard : playedCards) {
            if(!playedCard.selected) {
                continue;
            }
            if(i == j) {
                // Pitch rises 0.2 per card: 1.0, 1.2, 1.4, and so on.
                playSound(class_3417.field_15015.comp_349(), 1.0f + ((float)i) / 5);
                playedCard.scoring = true;
                ChipsLayer.INSTANCE.scoreChips(playedCard.card.getRank().getChips());
                return;
            }
            j++;
        }
    }

    @FunctionalInterface
    public interface DecorationCallback {
        void render(float x, float y, boolean flip);
    }

    public static class CardDisplay {
        /**
         * reversed() covers only the chips and index keys, so higher ranks come first; ties are
         * then broken by the suit's natural order, ascending.
         */
        public static final Comparator<CardDisplay> COMPARATOR =
                Comparator.comparingInt((CardDisplay card) -> card.card.getRank().getChips())
                        .thenComparingInt(card -> card.card.getRank().getIndex())
                        .reversed()
                        .thenComparing(card -> card.card.getSuit());

        public final PlayingCard card;
        /**
         * Previous and current tick values, so render can interpolate between them.
         */
        public float lastX, lastY;
        public float x, y;
        public float lastYaw, yaw;
        public int age;
        /**
         * Ticks the card stays face down before flipping; selecting the card is blocked until this
         * reaches 0.
         */
        public int revealCooldown = 10;
        public int scoringTicks;
        public boolean selected = false;
        public boolean discarded = false;
        public boolean scoring = false;

        /**
         * A new card starts face down (yaw π) at the given x, and its previous values equal its
         * current ones so the first frame doesn't jump. A random age from 0 to 999 keeps the idle
         * sway out of step between cards.
         */
        public CardDisplay(PlayingCard card, float x, class_5819 random) {
            this.card = card;
            this.x = x;
            this.y = 0;
            this.lastX = x;
            this.lastY = y;
            this.yaw = 3.1415927f;
            this.lastYaw = yaw;
            this.age = random.method_43048(1000);
        }

        public void tick(int i, boolean played) {
            age++;

            lastX = x;
            lastY = y;
            lastYaw = yaw;

            // Closes a quarter of the x gap and half of the y gap per tick: from 140 toward 0, x
            // goes 105, 78.75, and so on.
            x = class_3532.method_16439(0.25f, x, getTargetX(i, played));
            y = class_3532.method_16439(0.5f, y, getTargetY(played));

            if(revealCooldown > 0) {
                revealCooldown--;
            } else {
                // Once the cooldown ends, yaw eases toward 0 by a quarter of the remaining angle
                // each tick, turning the card face up.
                yaw = class_3532.method_61345(0.25f, yaw, 0f);
            }

            if(scoring) {
                scoringTicks++;
            }
        }

        /**
         * While scoring, the card dips below full size and settles back: t = 0 gives 1, and t = 1
         * gives about 1 - 0.841 * 0.5 * 0.25 ≈ 0.895, with the swing shrinking as 1 / (t² + 1).
         */
        public float getScale(float tickProgress) {
            if(scoring) {
                float time = scoringTicks + tickProgress;
                float decay = 1 / ((time * time) + 1.0f);
                return 1 - class_3532.method_15374(time) * decay * 0.25f;
            } else {
                return 1.0f;
            }
        }

        public float getRotation(float tickProgress) {
            // Every card sways by at most 0.08 radians; scoring adds a stronger kick of up to 0.65
            // that dies out in the same damped way.
            float roll = class_3532.method_15374((age + tickProgress) * 0.05f) * 0.08f;
            if(scoring) {
                float time = (scoringTicks + tickProgress) * 1.2f;
                float decay = 1 / ((time * time) + 1.0f);
                return roll - class_3532.method_15374(time) * decay * 0.65f;
            } else {
                return roll;
            }
        }

        private float getTargetX(int i, boolean played) {
            if(discarded) {
                return 400;
            } else if(played) {
                // Played cards are spaced 50 apart and shifted 20 for each of the five spots left
                // empty, which centres the row: three cards land at 90, 140 and 190.
                return (i * 50 + 50) + ((5 - CardsLayer.INSTANCE.playedCards.size()) * 20);
            } else {
                return i * 40;
            }
        }

        private float getTargetY(boolean played) {
            float baseY = played ? -80 : 0;

            // Selected and discarded cards sit 20 above their row's base of 0 (hand) or -80
            // (played); discarded ones also head to x = 400.
            if(!selected && !discarded) {
                return baseY;
            } else {
                return baseY - 20;
            }
        }

        public float getScoringTextY(float tickProgress) {
            float time = scoringTicks + tickProgress;
            // t = 0 gives -12, and the value approaches -18 as t grows.
            return (6 / (time + 1)) - 18;
        }

        public int getScoringAlpha(float tickProgress) {
            float time = scoringTicks + tickProgress;
            // Stays fully opaque until t = 5, is 127 at t = 7.5, and is held at the floor of 4
            // from t = 10 on.
            return class_3532.method_15340((int)(255 * (2 - (time / 5))), 4, 255);
        }

        public float getScoringRotation(float tickProgress) {
            float time = scoringTicks + tickProgress;
            // t = 0 gives 1 radian, and the angle approaches 5 radians as the popup fades.
            return 5 - 1 / (time + 0.25f);
        }
    }
}
