// Stand-in for the game launcher's main: starts Mixin and runs the integrated game (host.Game) through it.
package host;

import net.fabricmc.loader.impl.launch.Launcher;

public final class Main {
    private Main() { }

    /** Console lines come from the file named by the first argument, or from standard input. */
    public static void main(String[] args) {
        Launcher.launch("host.Game", args);
    }
}
