// Stand-in for Brigadier's CommandSyntaxException: a command error, with where in the input it is.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null);
    }

    public CommandSyntaxException(String message, StringReader reader) {
        super(message);
        this.input = reader == null ? null : reader.getString();
        this.cursor = reader == null ? -1 : reader.getCursor();
    }

    /** Up to ten characters of the input before the error and the rest after it, as the game shows it. */
    public String getContext() {
        if (this.input == null) return null;
        int start = Math.max(0, this.cursor - 10);
        return (start > 0 ? "..." : "") + this.input.substring(start) + "<--[HERE]";
    }
}
