/*
 * Tests feeding, heart rip and neck snap by playing console scripts and searching what they print.
 * The play helper puts night and Dev's turning in front of each script. says checks that each
 * expected line appears somewhere in the output and shows the whole output when one is missing; it
 * checks neither order nor count.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class FeedingTest {
    /** Plays the lines at night, Dev a vampire. */
    private static List<String> play(String... lines) throws Exception {
        return GameSession.play(Stream.concat(Stream.of("time 18000", "/vampire turn Dev"), Stream.of(lines)).toArray(String[]::new));
    }

    private static void says(List<String> out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line), line + "\n" + String.join("\n", out));
    }

    @Test
    void feedingDrainsAVillagerToDeath() throws Exception {
        // Dev starts hurt and at 10 food, so the asserts can see the drain refill both health and
        // food.
        List<String> out = play("/vampire level Dev 10", "damage Dev 6", "food Dev 10", "summon minecraft:villager 0 0 2",
            "look 0 1.5 2", "key feed down", "tick 400", "state Dev");
        says(out, "actionbar: Villager: 19/20 blood", "effect+ Dev#1 tvd-vampires:rich_blood 2400", "death villager#3 tvd-vampires:exsanguination");
        String dev = GameSession.after(out, "state Dev").get(0);
        // The trailing space after food 20 keeps a longer number from matching.
        assertTrue(dev.contains("health 20.0/20.0") && dev.contains("food 20 ") && dev.contains("xp 23.0"), dev);
    }

    @Test
    void aZombiePushesOffAndMistakes() throws Exception {
        // One script walks through the refusals: feeding before being turned, a zombie that pushes
        // Dev off, retrying too soon, aiming at the floor, a bloodless skeleton and a ravager that
        // is too strong.
        says(GameSession.play("time 18000", "key feed down", "tick 2", "key feed up", "tick 1", "/vampire turn Dev", "summon minecraft:zombie 0 0 2",
            "look 0 1.5 2", "key feed down", "tick 60", "key feed up", "tick 1", "key feed down", "tick 2", "key feed up", "tick 40",
            "look 0 -1 0", "key feed down", "tick 3", "key feed up", "summon minecraft:skeleton 0 0 -2", "look 0 1.5 -2", "tick 1",
            "key feed down", "tick 3", "key feed up", "tick 1", "summon minecraft:ravager 3 0 0", "look 3 1.5 0", "key feed down", "tick 3"),
            "actionbar: You are not a vampire.", "actionbar: Zombie pushed you off!", "actionbar: You are still recovering.",
            "actionbar: Nothing in sight.", "actionbar: That creature has no blood.", "actionbar: That creature is too strong for you.");
    }

    @Test
    void aHalfDrainedVillagerIsSlowedAndRefills() throws Exception {
        List<String> out = play("/vampire level Dev 10", "summon minecraft:villager 0 0 2", "look 0 1.5 2", "key feed down", "tick 90",
            "key feed up", "tick 2", "state 3", "tick 1200", "state #3");
        // Stopped after 90 ticks, the villager keeps 9.0 blood and is slowed to 0.365.
        assertTrue(GameSession.after(out, "state 3").get(0).contains("blood 9.0 effects [] speed 0.365 seen 45%"));
        // 1200 ticks later its blood is up by 4.0 to 13.0 and its speed to 0.440.
        assertTrue(GameSession.after(out, "state #3").get(0).contains("blood 13.0 effects [] speed 0.440 seen 65%"));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "villager 0 0 2|0 1.5 2|death villager#3 tvd-vampires:heart_rip;hand tvd-vampires:heart 1;From: Villager;Blood: 22.0",
        "zombie 0 0 2|0 1.5 2|hand tvd-vampires:rotten_heart", "spider 0 0 2|0 0.5 2|hand tvd-vampires:spider_heart",
        "skeleton 0 0 2|0 1.5 2|hand tvd-vampires:rib 1;tags [tvd.ribless] ribless", "iron_golem 0 0 2.5|0 1.5 2.5|hand tvd-vampires:iron_chunk",
        "shulker 0 0 2|0 0.5 2|death shulker#3 tvd-vampires:heart_rip", "ravager 0 0 3|0 1.5 3|Ravager repelled you."})
    void heartRip(String summon, String look, String expected) throws Exception {
        // The output is joined into one string, so a row's ';'-separated parts can come from
        // either state line or from the tooltip.
        String out = String.join("\n", play("/vampire level Dev 20", "/vampire age Dev 60", "summon minecraft:" + summon, "look " + look,
            "key heart_rip tap", "tick 25", "state Dev", "state 3", "tooltip"));
        for (String part : expected.split(";")) assertTrue(out.contains(part), part + "\n" + out);
    }

    @Test
    void heartRipMistakes() throws Exception {
        // Each mistake in turn: too low a level, a fish, a wither, and a second rip on the same
        // villager before the cooldown ends.
        says(play("summon minecraft:villager 0 0 2", "summon minecraft:cod 0 0 -2", "summon minecraft:wither 3 0 0",
            "look 0 1.5 2", "key heart_rip tap", "tick 2", "/vampire level Dev 20", "look 0 0.2 -2", "key heart_rip tap", "tick 3",
            "look 3 1.5 0", "key heart_rip tap", "tick 4", "look 0 1.5 2", "key heart_rip tap", "tick 30", "key heart_rip tap", "tick 5"),
            "actionbar: You need to be level 20 to rip out a heart.", "actionbar: A fish has no heart worth ripping.",
            "actionbar: You cannot rip out that heart.", "actionbar: Heart Rip is not ready: 8.5 s left.");
    }

    @Test
    void neckSnap() throws Exception {
        // Neck snap is refused on a sleeping villager, a wither, and a villager while Dev is weak.
        // At level 25 and 60 days it kills, and it is then tried on vampire Alex and on an iron
        // golem.
        List<String> out = play("summon minecraft:villager 0 0 2", "sleep #3", "look 0 0.5 2", "key neck_snap tap", "tick 2",
            "summon minecraft:wither 0 0 -3", "look 0 1.5 -3", "key neck_snap tap", "tick 2", "summon minecraft:villager 3 0 0",
            "look 3 1.5 0", "key neck_snap tap", "tick 2", "/vampire level Dev 25", "/vampire age Dev 60", "key neck_snap tap", "tick 10",
            "player Alex", "/vampire turn Alex", "/vampire level Alex 10", "/vampire age Alex 60", "look 2 1.5 0", "tick 100",
            "key neck_snap tap", "tick 20", "tick 290", "summon minecraft:iron_golem 0 0 -3", "look 0 1.5 -3", "tick 80", "key neck_snap tap", "tick 3");
        says(out, "actionbar: You cannot snap the neck of a sleeping creature.", "actionbar: You cannot snap that neck.",
            "actionbar: Villager is too strong for you to snap.", "death villager#7 tvd-vampires:neck_snap");
        // Snapping vampire Alex tells Alex in chat and Dev in the action bar.
        says(GameSession.after(out, "tick 20"), "chat: Your neck was snapped.", "actionbar: You snapped the neck of Alex.");
        // Alex's snapped neck heals within the 290 ticks that follow.
        says(GameSession.after(out, "tick 290"), "actionbar: Your neck has healed.");
        says(GameSession.after(out, "tick 3"), "actionbar: The iron golem has no neck to snap, and it is angry now.");
    }
}
