package com.welnoza.evenmorebars;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.launch.Knot;

/**
 * Starts the host in this JVM through its transforming class loader, as the README's start command
 * does, types the lines and keeps what it printed.
 */
final class Game {
    final String output;
    private final List<String> replies = new ArrayList<>();

    private Game(String[] args, String... lines) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Knot.launch(args, new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)), new PrintStream(out, true, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        this.output = out.toString(StandardCharsets.UTF_8);
        StringBuilder reply = new StringBuilder();
        for (String line : this.output.split("\n")) {
            if (line.startsWith("> ")) {
                this.replies.add(reply.toString());
                reply.setLength(0);
            } else {
                reply.append(line).append('\n');
            }
        }
        this.replies.add(reply.toString());
        if (this.output.contains("error: ")) throw new AssertionError("The game failed:\n" + this.output);
    }

    static Game play(String... lines) {
        return new Game(new String[0], lines);
    }

    static Game launch(String[] args, String... lines) {
        return new Game(args, lines);
    }

    /** What the game printed for the n-th typed line, counting from 1; 0 is what it printed at start. */
    String reply(int n) {
        return this.replies.get(n);
    }

    static long count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
