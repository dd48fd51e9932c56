// Stand-in for Brigadier's command tree node: a literal word or a typed argument, what may use it,
// its command and its children (literals are tried before arguments).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

public class CommandNode<S> {
    private final String name;
    @Nullable
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    @Nullable
    private final Command<S> command;
    private final List<CommandNode<S>> children = new ArrayList<>();

    public CommandNode(String name, @Nullable ArgumentType<?> type, Predicate<S> requirement, @Nullable Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public void addChild(CommandNode<S> child) {
        this.children.add(child);
        this.children.sort(Comparator.comparing(node -> node.type != null));
    }

    public List<CommandNode<S>> getChildren() { return this.children; }
    public String getName() { return this.name; }
    @Nullable public Command<S> getCommand() { return this.command; }
    public boolean canUse(S source) { return this.requirement.test(source); }
    public boolean isArgument() { return this.type != null; }

    /** The argument's value, or null for a literal; throws when the input does not fit. */
    @Nullable
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (this.type != null) return this.type.parse(reader);
        int start = reader.getCursor();
        if (!reader.readUnquotedString().equals(this.name)) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Incorrect argument for command", reader);
        }
        return null;
    }
}
