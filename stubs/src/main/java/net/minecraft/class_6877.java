// Stand-in for Minecraft's PeriodicNotificationManager (class_6877): loads playtime notifications
// by region code (ISO 3166 alpha-3) and, for the region of the default locale, runs a timer task
// that shows them every period.
package net.minecraft;

import net.minecraft.client.main.Main;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.Nullable;

public class class_6877 {
    private final class_310 client;
    private final Timer timer = new Timer("Notifications", true);
    @Nullable
    public class_6879 field_36440;

    public class_6877(class_310 client) {
        this.client = client;
    }

    /** The game's own data has no notifications. */
    protected Map<String, List<class_6878>> method_18789(class_3300 resourceManager, class_3695 profiler) {
        return Map.of();
    }

    protected void method_18788(Map<String, List<class_6878>> prepared, class_3300 resourceManager, class_3695 profiler) {
        List<class_6878> entries = prepared.getOrDefault(Locale.getDefault().getISO3Country(), List.of());
        if (entries.isEmpty()) return;
        long period = entries.getFirst().period();
        this.field_36440 = new class_6879(this.client, entries, period);
        this.timer.scheduleAtFixedRate(this.field_36440, TimeUnit.MINUTES.toMillis(entries.getFirst().delay()), TimeUnit.MINUTES.toMillis(period));
    }

    public void reload(class_3300 resourceManager, class_3695 profiler) {
        this.method_18788(this.method_18789(resourceManager, profiler), resourceManager, profiler);
    }

    /** A notification: first shown after delay minutes, then every period minutes. */
    public record class_6878(long delay, long period, String title, String message) {}

    public static class class_6879 extends TimerTask {
        private final class_310 client;
        private final List<class_6878> entries;
        public final long field_36443;

        public class_6879(class_310 client, List<class_6878> entries, long period) {
            this.client = client;
            this.entries = entries;
            this.field_36443 = period;
        }

        @Override
        public void run() {
            this.client.execute(() -> this.entries.forEach(entry -> Main.print("notification: %s, %s", class_2477.get(entry.title()), class_2477.get(entry.message()))));
        }
    }
}
