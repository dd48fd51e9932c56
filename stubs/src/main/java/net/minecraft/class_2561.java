// Stand-in for Minecraft's Text (class_2561): literal or translated text with a colour and
// appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_2561 {
    @Nullable
    private final String literal;
    @Nullable
    private final String translationKey;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(@Nullable String literal, @Nullable String translationKey) {
        this.literal = literal;
        this.translationKey = translationKey;
    }

    public static class_2561 method_43470(String string) { return new class_2561(string, null); }
    public static class_2561 method_43471(String key) { return new class_2561(null, key); }

    public class_2561 method_10852(class_2561 sibling) {
        this.siblings.add(sibling);
        return this;
    }

    /** The colour is not drawn by the stand-in's text renderer, only the string. */
    public class_2561 method_54663(int color) {
        return this;
    }

    public class_5481 method_30937() { return new class_5481(this.getString()); }

    public String getString() {
        StringBuilder builder = new StringBuilder(this.literal != null ? this.literal : class_2477.get(this.translationKey));
        for (class_2561 sibling : this.siblings) builder.append(sibling.getString());
        return builder.toString();
    }
}
