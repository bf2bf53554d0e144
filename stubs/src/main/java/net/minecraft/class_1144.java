// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager (Yarn client.sound.SoundManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public class_1144() { }

    public void method_4873(net.minecraft.class_1113 a0) {  // play
        if (a0 instanceof class_1117 tickable && tickable.method_4793()) return;
        // Instead of playing audio as Minecraft does, this stub prints one line per sound and
        // keeps tickable or repeating sounds for tick.
        if (a0.relative()) {
            host.Output.line("sound " + a0.id() + " ui");
        } else {
            host.Output.line(String.format(Locale.ROOT, "sound %s %.1f %.1f %.1f", a0.id(), a0.x(), a0.y(), a0.z()));
        }
        if ((a0 instanceof class_1117 || a0.repeatable()) && !playing.contains(a0)) playing.add(a0);
    }

    public void method_4870(net.minecraft.class_1113 a0) { playing.remove(a0); }  // stop

    public void tick(boolean paused) {
        if (paused) return;
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) {
                if (!tickable.method_4793()) tickable.method_16896();
                if (tickable.method_4793()) playing.remove(sound);
            }
        }
    }
}
