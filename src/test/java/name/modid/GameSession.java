package name.modid;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Plays console lines through the README's start (host.Main, in its own JVM) and returns what it printed. */
final class GameSession {
    private GameSession() { }

    static List<String> play(String... lines) throws Exception {
        // Each call writes its own script and starts a fresh JVM, so no world state carries over
        // between play() calls.
        File script = File.createTempFile("session", ".txt");
        script.deleteOnExit();
        Files.write(script.toPath(), List.of(lines), StandardCharsets.UTF_8);
        File log = File.createTempFile("session", ".log");
        log.deleteOnExit();
        // The child JVM gets the test's own classpath, and stderr is merged into the log so errors
        // appear in order with the game lines.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
            "host.Main", script.getPath()).redirectErrorStream(true).redirectOutput(log).start();
        if (!process.waitFor(2, TimeUnit.MINUTES)) process.destroyForcibly().waitFor();  // a hung session fails on its missing lines
        // \R splits on both \n and \r\n.
        return List.of(Files.readString(log.toPath(), StandardCharsets.UTF_8).split("\\R"));
    }

    /** The lines printed for the console line `line` (up to the next console line). */
    static List<String> after(List<String> output, String line) {
        // Console lines are echoed with a "> " prefix, and only the first echo of a line is found.
        int start = output.indexOf("> " + line);
        if (start < 0) throw new AssertionError("line not run: " + line + "\n" + String.join("\n", output));
        int end = start + 1;
        while (end < output.size() && !output.get(end).startsWith("> ")) end++;
        // Returns a view of the output list, empty when the line printed nothing.
        return output.subList(start + 1, end);
    }
}
