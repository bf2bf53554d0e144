// Stand-in host's output: one line for each thing a player would notice (chat, sounds, particles, effects, damage, screens).
package host;

public final class Output {
    private Output() { }

    /** Prints one line. */
    public static synchronized void line(String text) {
        System.out.println(text);
    }
}
