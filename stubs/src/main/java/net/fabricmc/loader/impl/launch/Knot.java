// Stand-in for Fabric Loader's launcher (Knot): boots the real Mixin library once per JVM with the
// mixin configs named by the fabric.mod.json files on the class path, then starts the game
// (net.minecraft.client.main.Main) through a transforming class loader that weaves them.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot {
    private static IMixinTransformer transformer;

    private Knot() {}

    public static void main(String[] args) throws Exception {
        launch(args, System.in, System.out);
    }

    /**
     * Runs one game: reads typed lines from in until it ends, prints what the game shows to out.
     */
    public static synchronized void launch(String[] args, InputStream in, PrintStream out) throws Exception {
        System.getProperties().putIfAbsent("io.netty.noUnsafe", "true");
        KnotClassLoader loader = new KnotClassLoader(Knot.class.getClassLoader(), transformer());
        MixinServiceKnot.loader = loader;
        Class<?> main = Class.forName("net.minecraft.client.main.Main", true, loader);
        main.getMethod("run", String[].class, InputStream.class, PrintStream.class).invoke(null, args, in, out);
    }

    private static IMixinTransformer transformer() throws Exception {
        if (transformer != null) return transformer;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader host = Knot.class.getClassLoader();
        for (URL url : Collections.list(host.getResources("fabric.mod.json"))) {
            try (InputStream stream = url.openStream()) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
                if (mod.has("mixins")) {
                    for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = MixinServiceKnot.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        return transformer;
    }
}
