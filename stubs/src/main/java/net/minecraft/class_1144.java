// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager (Yarn client.sound.SoundManager).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Plays sound instances: each play prints one line ({@code sound <id> <x> <y> <z>}, or {@code sound <id> ui} for
 * one with no place of its own). Ticked sounds keep playing, ticked every client tick, until they are done or
 * stopped; looping ones until stopped.
 */
public class class_1144 {
    private final List<class_1113> playing = new ArrayList<>();

    public class_1144() { }

    public void method_4873(net.minecraft.class_1113 a0) {  // play
        if (a0 instanceof class_1117 tickable && tickable.method_4793()) return;
        if (a0.relative()) {
            host.Output.line("sound " + a0.id() + " ui");
        } else {
            host.Output.line(String.format(Locale.ROOT, "sound %s %.1f %.1f %.1f", a0.id(), a0.x(), a0.y(), a0.z()));
        }
        if ((a0 instanceof class_1117 || a0.repeatable()) && !playing.contains(a0)) playing.add(a0);
    }

    public void method_4870(net.minecraft.class_1113 a0) { playing.remove(a0); }  // stop

    /** Host: whether the sound is still playing (ticked and looping ones; one-shot sounds end at once). */
    public boolean isPlaying(class_1113 sound) { return playing.contains(sound); }

    /** Host: the sounds still playing. */
    public List<class_1113> playing() { return List.copyOf(playing); }

    /** Host: one client tick (nothing moves while paused): ticks each ticked sound, drops those done. */
    public void tick(boolean paused) {
        if (paused) return;
        for (class_1113 sound : List.copyOf(playing)) {
            if (sound instanceof class_1117 tickable) {
                if (!tickable.method_4793()) tickable.method_16896();
                if (tickable.method_4793()) playing.remove(sound);
            }
        }
    }

    /** Host: stops everything. */
    public void stopAll() { playing.clear(); }
}
