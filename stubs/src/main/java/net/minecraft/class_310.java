// Stand-in for Minecraft's MinecraftClient (class_310): the client's world, player, options, HUD,
// text renderer, sound manager and periodic notifications, and tasks run on its thread.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static class_310 instance;
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    @Nullable
    public class_638 field_1687;
    @Nullable
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_636 field_1761 = new class_636();
    public final class_329 field_1705 = new class_329();
    public final class_327 field_1772 = new class_327();
    public final class_6877 field_36434 = new class_6877(this);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1144 method_1483() { return this.soundManager; }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) task.run();
    }
}
