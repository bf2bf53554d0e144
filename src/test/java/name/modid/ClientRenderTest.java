/*
 * Each test scripts a game session with GameSession.play, which returns the console output as
 * lines, then checks the text printed after chosen commands. nth skips earlier runs of a repeated
 * command, so one script can render several times and check each frame on its own. has asserts
 * that one such run printed every expected fragment.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

/** Frames as the client draws them, read back with the console line `render [who]`. */
class ClientRenderTest {
    /**
     * Cuts the output past the first n echoes of the command, each echo being the line with "> "
     * in front, then returns, joined by newlines, what GameSession.after gives for the next run.
     * With three renders and n = 2, the first two echoes are skipped and the third render's lines
     * come back.
     */
    private static String nth(List<String> out, String line, int n) {
        // A command that never appears gives indexOf -1, so the sublist starts at 0 and nothing is
        // skipped.
        for (int i = 0; i < n; i++) out = out.subList(out.indexOf("> " + line) + 1, out.size());
        return String.join("\n", GameSession.after(out, line));
    }

    /** The n-th (from 0) run of `line` printed all the parts. */
    private static void has(List<String> out, String line, int n, String... parts) {
        String s = nth(out, line, n);
        // The failure message holds the missing fragment and the whole output of that run, so a
        // failing test shows what was drawn instead.
        for (String part : parts) assertTrue(s.contains(part), part + "\n" + s);
    }

    @Test
    void speedTrailWhooshWindAndFov() throws Exception {
        // A second vampire is created and walked, so the second render can show that player's
        // afterimages as well as the capped bonus.
        List<String> out = GameSession.play("time 18000", "/vampire turn Dev", "/vampire level Dev 5", "tick 1", "render", "/vampire level Dev 25",
            "walk 10", "player Alex", "/vampire turn Alex", "/vampire level Alex 25", "as Alex walk 6", "render", "tick 60", "walk 9");
        has(out, "render", 0, "fov 1.040");  // a fifth of the 0.4 bonus
        has(out, "walk 10", 0, "sound tvd-vampires:vampire_rush ", "sound tvd-vampires:vampire_wind ui");
        has(out, "render", 1, "fov 1.100", "minecraft:block=", " 140,107,122,");  // capped; dust; Alex's afterimages
        has(out, "walk 9", 0, "vampire_wind");  // the old wind stopped
    }

    @Test
    void hearingHeartsAndBeats() throws Exception {
        List<String> out = GameSession.play("time 18000", "/vampire turn Dev", "/vampire level Dev 25", "summon minecraft:villager 0 0 2",
            "summon minecraft:villager 0 0 -3", "summon minecraft:skeleton 1 0 4", "look 0 1 2", "key h tap", "tick 200", "render",
            "key v down", "tick 70", "key v up", "tick 199");
        // split gives the number of heartbeat mentions plus one, less a trailing empty piece. The
        // 200-tick rest window and the 199-tick window after holding v for 70 ticks are nearly the
        // same length, so the two counts compare beat rates.
        long rest = nth(out, "tick 200", 0).split("heartbeat").length, low = nth(out, "tick 199", 0).split("heartbeat").length;
        // For example, rest = 15 needs low above 19.5, so at least 20 pieces.
        assertTrue(rest >= 13 && rest <= 17 && low > rest * 1.3, rest + " " + low);
        has(out, "render", 0, "hearing_heart.png=1,");  // not the one behind, not the bloodless skeleton
    }

    @Test
    void nightVisionFades() throws Exception {
        // Renders after 40 ticks of night, 41 more ticks of night, then 42 ticks into day, so
        // vision is seen rising and then falling back.
        List<String> out = GameSession.play("time 18000", "/vampire turn Dev", "tick 40", "render", "tick 41", "render", "time 6000", "tick 42", "render");
        has(out, "render", 0, "vision 0.50 fog 0.45,0.50,0.60");
        has(out, "render", 1, "vision 1.00 fog 0.75,0.84,1.00");
        has(out, "render", 2, "vision 0.79");
    }

    @Test
    void feedAndHeartRipPosesShakeAndHand() throws Exception {
        List<String> out = GameSession.play("time 18000", "/vampire turn Dev", "/vampire level Dev 25", "summon minecraft:villager 0 0 2",
            "look 0 1 2", "tick 2", "key v down", "tick 45", "render Dev", "render 3", "render", "key v up", "key r tap", "tick 8", "render", "tick 10",
            "render", "render Dev");
        has(out, "render Dev", 0, "-1.00 0.00, -2.50 0.50 -0.20,");  // arms round the victim from behind
        has(out, "render 3", 0, "0.00 0.50, ", "villager.png) 241,247,254,");  // head aside; paler at 65% blood
        has(out, "render", 0, "hand [arm right, arm left]");  // both arms posed, no item
        // The second render, 8 ticks after the r tap, must show some screen shake.
        assertFalse(nth(out, "render", 1).contains("shake 0.00 0.00"));
        has(out, "render", 2, "hand [item main_hand tvd-vampires:heart]", "minecraft:dust=");
        has(out, "render Dev", 1, "-2.10 -0.15 0.10,");  // the arm yanked out
    }

    @Test
    void layersEyesRingVeinsRibArrow() throws Exception {
        // The inventory clicks and the two escapes come before the ring is given and used. The
        // player is then shot and starved with food 0, so the last three renders can check each
        // layer on the player, the skeleton and the first-person hand.
        List<String> out = GameSession.play("time 18000", "/vampire turn Dev", "/vampire level Dev 25", "key e tap", "tick 1", "click 260 105",
            "click 120 220", "key escape tap", "key escape tap", "give tvd-vampires:daylight_ring", "use", "summon minecraft:skeleton 0 0 2",
            "summon minecraft:skeleton -4 0 3", "look 0 1 2", "tick 2", "key r tap", "tick 25", "scroll 1", "look -4 1 3", "shoot 4 Dev", "tick 10",
            "scroll -1", "food Dev 0", "tick 25", "render Dev", "render 3", "render");
        has(out, "render Dev", 0, "steve.png) 158,153,158,", "daylight_ring", "desiccation_veins", "bloody_hand", "eyes_core_", "arrow.png");
        has(out, "render 3", 0, "skeleton_missing_rib.png");
        has(out, "render", 0, "hand [arm right]", "daylight_ring", "arrow.png");
    }
}
