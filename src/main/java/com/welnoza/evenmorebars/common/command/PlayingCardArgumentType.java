/*
 * Command argument that parses a PlayingCard through PlayingCard.CODEC and offers
 * PlayingCard.values() as its choices; getCard reads the parsed value back from a command context
 * by argument name.
 */
package com.welnoza.evenmorebars.common.command;

import com.welnoza.evenmorebars.common.util.card.PlayingCard;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_7485;

public class PlayingCardArgumentType extends class_7485<PlayingCard> {
    /**
     * Private, so instances come only from card().
     */
    private PlayingCardArgumentType() {
        super(PlayingCard.CODEC, PlayingCard::values);
    }

    public static PlayingCardArgumentType card() {
        return new PlayingCardArgumentType();
    }

    public static PlayingCard getCard(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, PlayingCard.class);
    }

    /**
     * Delegates to method_44091, so unknown names surface as its CommandSyntaxException.
     */
    public PlayingCard parse(StringReader reader) throws CommandSyntaxException {
        return super.method_44091(reader);
    }
}
