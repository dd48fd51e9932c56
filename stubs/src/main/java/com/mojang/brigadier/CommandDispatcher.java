// Stand-in for Brigadier's CommandDispatcher: parses a typed command against the registered tree
// and runs the command of the node it ends on.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new CommandNode<>(null, null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        this.root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = this.root;
        while (reader.canRead()) {
            if (node != this.root) {
                if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
                reader.skip();
            }
            int start = reader.getCursor();
            CommandNode<S> next = null;
            CommandSyntaxException failure = null;
            // This stub takes the first usable child, in child order, that parses. Real Brigadier
            // keeps only a literal when one matches and compares all parsed branches, so
            // overlapping literal and argument children may resolve differently here.
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                reader.setCursor(start);
                try {
                    Object value = child.parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader);
                    if (value != null) arguments.put(child.getName(), value);
                    next = child;
                    break;
                } catch (CommandSyntaxException e) {
                    if (failure == null && child.isArgument()) failure = e;
                }
            }
            if (next == null) {
                if (failure != null) throw failure;
                reader.setCursor(start);
                throw new CommandSyntaxException(UNKNOWN, reader);
            }
            node = next;
        }
        if (node.getCommand() == null) throw new CommandSyntaxException(UNKNOWN, reader);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
