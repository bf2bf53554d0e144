/*
 * Drives scripted client sessions through play, saving screenshots with the screen command and
 * reading single pixels back, and also matches the text lines the session prints. Screenshots are
 * written under the system temp directory with a fixed prefix, so px can only read a name after
 * the play call that saved it. Pixel checks compare 0xRRGGBB values. Text checks use after and
 * first to pick out the lines printed by one command.
 */
package name.modid;

import static name.modid.GameSession.after;
import static name.modid.GameSession.play;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** HUD, menu screens, keys and overlays of the client, checked on saved screens (0xRRGGBB at x, y) and output lines. */
class ClientScreensTest {
    /**
     * Path prefix shared by shot and px. The shot name and ".png" are appended, so the same name
     * always maps to the same file.
     */
    private static final String DIR = System.getProperty("java.io.tmpdir") + "/tvd-";

    /**
     * Builds the console command that saves the current frame. For example, shot("vamp") gives
     * "screen " followed by the temp path ending in tvd-vamp.png.
     */
    private static String shot(String name) { return "screen " + DIR + name + ".png"; }

    private static int px(String name, int x, int y) throws Exception {
        // getRGB returns ARGB, so masking with 0xFFFFFF drops alpha and makes the value comparable
        // to the 0xRRGGBB constants.
        return ImageIO.read(new File(DIR + name + ".png")).getRGB(x, y) & 0xFFFFFF;
    }

    /**
     * get(0) throws when the command printed nothing, which fails the test.
     */
    private static String first(List<String> out, String line) { return after(out, line).get(0); }

    @Test
    void hudForMortalAndVampire() throws Exception {
        // Water is placed at the player's head height before the mortal shot, and blood is set to
        // 23 before the vampire shot, so the air bubble and the extra blood row are both covered.
        play("time 18000", "block 0 1 0 minecraft:water", "tick 30", shot("mortal"), "/vampire turn Dev", "/vampire level Dev 12",
            "food Dev 23", "tick 1", shot("vamp"));
        assertTrue(px("mortal", 299, 205) != 0xBE0C1C && px("mortal", 413, 87) == 0x182133);   // a mortal: no blood drop, no ability HUD (sky)
        // drop, dark heart, no bubble, extra row of 23 blood: full, half (red | dark), empty; heart rip icon
        assertEquals(List.of(0xBE0C1C, 0x81090A, 0x182133, 0xBE0C1C, 0xBE0C1C, 0x280A0C, 0x280A0C, 0xA0141E), List.of(px("vamp", 299, 205),
            px("vamp", 126, 205), px("vamp", 235, 195), px("vamp", 299, 195), px("vamp", 289, 195), px("vamp", 293, 195),
            px("vamp", 283, 195), px("vamp", 413, 87)));

        List<String> out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 25", "summon minecraft:villager 0 0 2", "look 0 1 2", "tick 1",
            "key r tap", "tick 2", shot("cd"), "text", "tick 100", shot("cd2"));
        assertEquals(List.of("text: 9.9"), after(out, "text"));
        // heart rip shaded, neck snap not; 5 s later the lower half only
        assertEquals(List.of(0x320609, 0x787878, 0xA0141E, 0x320609), List.of(px("cd", 413, 80), px("cd", 413, 109), px("cd2", 413, 80),
            px("cd2", 413, 94)));
    }

    @Test
    void menuScreens() throws Exception {
        List<String> out = play("time 18000", "key inventory tap", "tick 1", shot("inv"), "click 261 107", "text", "click 213 220", "key escape tap",
            "/vampire turn Dev", "/vampire level Dev 12", "/vampire xp Dev 20", "/vampire age Dev 30", "tick 1", "click 261 107", "text", "click 57 50",
            "text", "click 57 78", "text", "tick 2", "text", "click 57 106", "state", "click 149 57", "click 149 177", "text", "wait 400", "tick 2",
            "state 1", "key escape tap", "key escape tap", shot("off"), "key inventory tap", "tick 3", "click 261 107", "click 129 220",
            "click 213 220", "click 112 47", "click 268 210", "tick 4", "state #1");
        assertEquals(0x8C0A14, px("inv", 261, 107));   // the menu button
        assertEquals(List.of("490", "VampireScreen", "490", "VampireScreen", "AgeScreen", "SiredScreen", "SettingsScreen", "490", "490",
            "VampireScreen", "EyeEditorScreen", "VampireScreen"), out.stream().filter(l -> l.startsWith("screen ")).map(l -> l.replaceAll(".*[ _]", "")).toList());
        assertTrue(out.containsAll(List.of("text: You are not a vampire. Drink vampire blood, or be", "text: 12", "text: 20 / 140 XP", "text: 20 / 26",
            "text: 30 days until Elder", "text: Loading...", "text: You have not sired anyone.", "text: Jump boost: 50%", "text: Ability HUD: off")));
        assertEquals(List.of(), after(out, "click 213 220"));   // disabled for a mortal
        // jump changes on the server after the debounce; the ability HUD is off; eyes on, cell 0 lit
        assertNotEquals(first(out, "state").replaceAll(".* jump ", ""), first(out, "state 1").replaceAll(".* jump ", ""));
        assertEquals(0x182133, px("off", 413, 87));
        assertTrue(first(out, "state #1").contains("glowingEyes true eyeMask 438086664193 "));
    }

    @Test
    void keys() throws Exception {
        List<String> out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 25", "summon minecraft:villager 0 0 2", "look 0 1 2",
            "tick 1", "key v down", "tick 40", "state 3", "key v up", "tick 40", "state #3", "key g tap", "tick 100",
            "summon minecraft:villager 0 0 2", "key z tap", "tick 2", "key escape down", "key b tap", "tick 2", "text");
        assertTrue(first(out, "state 3").contains("blood 12.5") && first(out, "state #3").contains("blood 12.7"));   // no sip after release
        assertTrue(after(out, "tick 100").contains("death villager#3 tvd-vampires:neck_snap"));
        assertEquals(List.of("screen MenuScreen"), after(out, "tick 2"));
        assertEquals(List.of("text: 2.0", "text: 1.9"), after(out, "text"));   // share blood and compel cooldowns

        out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 12", "summon minecraft:skeleton 0 0 6", "look 0 1 6", "tick 1",
            "shoot 3 1", "tick 10", "key j tap", "tick 20", "shoot 3 1", "tick 10", "key k tap", "tick 2", "shoot 3 1", "tick 11",
            "give tvd-vampires:stake", "give tvd-vampires:blood_bottle", "key left.alt down", "scroll -1", "tick 2", "state", "key left.alt up",
            "scroll -1", "tick 2", "state 1", "key left.alt down", "key inventory tap", "tick 1", "scroll 1", "tick 2", "state #1",
            "key escape tap", "key h tap", "tick 3");
        assertTrue(after(out, "tick 20").contains("damage skeleton#3 3.0 minecraft:arrow"));
        assertTrue(after(out, "tick 11").contains("actionbar: You caught the arrow!"));   // the dropped one freed the hand
        assertTrue(first(out, "state").matches(".*speedStage 3 .*hand tvd-vampires:stake 1"));
        // The scroll without alt moves the held item from stake to blood bottle, while speed stage
        // 3 stays as it was.
        assertTrue(first(out, "state 1").matches(".*speedStage 3 .*hand tvd-vampires:blood_bottle 1"));
        // Alt and scroll with the inventory screen open must leave both the speed stage and the
        // held item unchanged.
        assertEquals(first(out, "state 1"), first(out, "state #1"));
        assertTrue(after(out, "tick 3").contains("actionbar: Vampire hearing on."));
    }

    @Test
    void overlays() throws Exception {
        List<String> out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 12", "summon minecraft:villager 0 0 2", "look 0 1 2",
            "food Dev 5", "tick 3", shot("t1"), "tick 17", "text", "tick 43", shot("t2"), "food Dev 20", "tick 30", shot("t3"), "food Dev 0",
            "tick 2", shot("dry"), "food Dev 20", "tick 2", "key z tap", "tick 3", shot("g1"), "tick 20", shot("g2"), "key escape tap",
            "tick 30", shot("g3"), "/vampire level Dev 25", "look 0 1 -2", "walk 5", shot("rush"), "tick 10", shot("still"));
        assertTrue(first(out, "text").startsWith("text: "));   // a whisper
        // the top left corner: night sky, then each overlay's vignette; red rises as thirst and gaze fade in
        assertEquals(List.of(0x182133, 0x182133, 0x182133, 0x292A2C, 0x151A27), List.of(px("t3", 0, 0), px("g3", 0, 0), px("still", 0, 0),
            px("dry", 0, 0), px("rush", 0, 0)));
        // Shifting by 16 gives the red channel, because px has already dropped alpha. Red must
        // exceed the sky's 0x18 and grow between the two shots.
        assertTrue(0x18 < px("t1", 0, 0) >> 16 && px("t1", 0, 0) >> 16 < px("t2", 0, 0) >> 16);
        assertTrue(0x18 < px("g1", 0, 0) >> 16 && px("g1", 0, 0) >> 16 < px("g2", 0, 0) >> 16);

        play("time 18000", "player Alex", "/vampire turn Alex", "client Alex", "as Alex look -2 1 0", "tick 1", "key z tap", "tick 1",
            "client Dev", "tick 2", shot("e1"), "tick 20", shot("e2"));
        // Pixel near the screen centre, taken on the first client after the second vampire, facing
        // this player, pressed z.
        int haze = px("e2", 213, 120);   // purple, and stronger than a tick in
        // Checks that red is above green, blue is above 0x50, and blue grows from the first shot
        // to the second.
        assertTrue(haze >> 16 > (haze >> 8 & 0xFF) && (haze & 0xFF) > 0x50 && (px("e1", 213, 120) & 0xFF) < (haze & 0xFF));
    }
}
