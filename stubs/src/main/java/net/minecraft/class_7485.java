// Stand-in for Minecraft's EnumArgumentType (class_7485): a word read into an enum through its codec.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public class class_7485<T extends Enum<T> & class_3542> implements ArgumentType<T> {
    private final Codec<T> codec;

    /**
     * valuesSupplier is ignored here; Minecraft's EnumArgumentType uses it to offer the values as
     * suggestions.
     */
    protected class_7485(Codec<T> codec, Supplier<T[]> valuesSupplier) {
        this.codec = codec;
    }

    public T method_44091(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        try {
            return this.codec.decode(name);
        } catch (IllegalArgumentException e) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Invalid enum value \"" + name + "\"", reader);
        }
    }

    @Override
    public T parse(StringReader reader) throws CommandSyntaxException {
        return this.method_44091(reader);
    }
}
