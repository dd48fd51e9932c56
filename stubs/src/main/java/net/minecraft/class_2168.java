// Stand-in for Minecraft's ServerCommandSource (class_2168): the player running a command and
// their permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only an optional player and a permission level; method_9207 throws when no player is set.
 */
public class class_2168 {
    @Nullable
    private final class_3222 player;
    private final int level;

    public class_2168(@Nullable class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (this.player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return this.player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
