/*
 * Command argument that parses a BarType through BarType.CODEC and offers BarType.values() as its
 * choices; getBar reads the parsed value back from a command context by argument name.
 */
package com.welnoza.evenmorebars.common.command;

import com.welnoza.evenmorebars.common.util.BarType;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_7485;

public class BarArgumentType extends class_7485<BarType> {
    /**
     * Private, so instances come only from bar().
     */
    private BarArgumentType() {
        super(BarType.CODEC, BarType::values);
    }

    public static BarArgumentType bar() {
        return new BarArgumentType();
    }

    public static BarType getBar(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, BarType.class);
    }

    /**
     * Delegates to method_44091, so unknown names surface as its CommandSyntaxException.
     */
    public BarType parse(StringReader reader) throws CommandSyntaxException {
        return super.method_44091(reader);
    }
}
