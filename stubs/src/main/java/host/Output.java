// Stand-in host's output: one line for each thing a player would notice (chat, sounds, particles, effects, damage, screens).
package host;

import java.util.ArrayList;
import java.util.List;

public final class Output {
    private static final List<String> LINES = new ArrayList<>();

    private Output() { }

    /** Prints one line and keeps it for whoever reads the session back (the tests). */
    public static synchronized void line(String text) {
        LINES.add(text);
        System.out.println(text);
    }

    /** Every line printed since the last call, then forgets them. */
    public static synchronized List<String> drain() {
        List<String> copy = new ArrayList<>(LINES);
        LINES.clear();
        return copy;
    }
}
