// Stand-in for Minecraft's ConstantArgumentSerializer (class_2319): rebuilds an argument type that
// has no properties from its supplier.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.function.Supplier;

public class class_2319<A extends ArgumentType<?>> {
    private final Supplier<A> typeSupplier;

    private class_2319(Supplier<A> typeSupplier) {
        this.typeSupplier = typeSupplier;
    }

    public static <A extends ArgumentType<?>> class_2319<A> method_41999(Supplier<A> typeSupplier) {
        return new class_2319<>(typeSupplier);
    }

    public A create() {
        return this.typeSupplier.get();
    }
}
