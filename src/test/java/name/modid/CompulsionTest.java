/*
 * Tests a vampire's compel power through scripted game sessions at night with Dev turned. In each
 * session Dev aims at a target, taps the compel key and clicks a menu option, and the test checks
 * the action-bar messages and state lines that follow. GameSession.after finds only the first echo
 * of a console line, so every line a test reads back (each tick count and each spelling of state)
 * appears once in its script. Repeated lines such as COMPEL are never looked up.
 */
package name.modid;

import static name.modid.GameSession.after;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class CompulsionTest {
    private static final String NIGHT = "time 18000", DEV = "/vampire turn Dev", COMPEL = "key compel tap";

    /**
     * First line printed for line; get(0) throws if that line printed nothing.
     */
    private static String first(List<String> out, String line) { return after(out, line).get(0); }

    @Test
    void mortalIsHeldThenStaysAndNeitherAttacksNorEatsUntilReleased() throws Exception {
        // Three compel rounds pick different options, which the asserts tie in order to stay, no
        // attack and no eat. Food starts at 10, so a refused bite leaves it there and a later bite
        // raises it.
        List<String> out = GameSession.play(NIGHT, DEV, "player Alex", "food Alex 10", "as Alex give minecraft:bread", "look 2 1 0",
            COMPEL, "tick 2", "state Alex", "click 213 95", "tick 40", COMPEL, "tick 3", "click 213 106", "tick 41",
            COMPEL, "tick 4", "click 213 128", "tick 42", "as Alex summon minecraft:pig 0 0 1", "as Alex look 0 0.5 1", "as Alex attack",
            "as Alex use", "tick 43", "as Alex walk 10", "state #3", COMPEL, "tick 5", "click 213 150", "tick 6", "as Alex use", "tick 44",
            "state 3", "as Alex walk 11");
        // state Alex runs after tick 2 but before the first click, so this flag is expected as
        // soon as the compel menu is open on Alex.
        assertTrue(first(out, "state Alex").contains("stateFlags 1024"));
        // Joining the first lines of ticks 40, 41 and 42 checks each message and also their order.
        assertEquals("actionbar: You must stay where you are.actionbar: You must not attack.actionbar: You must not eat.",
            first(out, "tick 40") + first(out, "tick 41") + first(out, "tick 42"));
        assertEquals(List.of(), after(out, "as Alex attack"));
        assertEquals("at 2.0 0.0", first(out, "as Alex walk 10"));
        assertTrue(first(out, "state #3").contains("food 10"));
        assertEquals("actionbar: You are free of the compulsion.", first(out, "tick 6"));
        // Once freed, Alex can eat (10 + 5 = 15 food), and walk 11 moves Alex off 2.0 0.0.
        assertTrue(first(out, "state 3").contains("food 15") && !first(out, "as Alex walk 11").equals("at 2.0 0.0"));
    }

    @Test
    void ancientTakesItsProgenysRingOffAndPutsItOnAndForbidsFeeding() throws Exception {
        // Dev, aged 100, turns Alex through shared blood and death, and Alex feeds on a pig from
        // its own client before Dev compels it three times.
        List<String> out = GameSession.play(NIGHT, DEV, "/vampire age Dev 100", "player Alex", "look 2 1 0", "key share_blood tap", "tick 35",
            "key share_blood tap", "damage Alex 100", "tick 210", "as Alex summon minecraft:pig 0 0 1", "client Alex", "as Alex look 0 0.5 1",
            "tick 1", "key feed down", "tick 10", "key feed up", "tick 1", "client Dev", "as Alex give tvd-vampires:daylight_ring", "as Alex use",
            "tick 30", COMPEL, "tick 2", "click 213 161", "tick 40", "state Alex", "as Alex use",
            COMPEL, "tick 3", "click 213 161", "tick 41", "state #3", COMPEL, "tick 4", "click 213 117", "tick 42", "client Alex", "key feed down", "tick 5");
        assertTrue(after(out, "tick 40").contains("actionbar: Your daylight ring has been taken off."));
        String off = first(out, "state Alex");
        assertTrue(off.contains("sireName Dev ") && off.contains("ringForbidden true") && off.contains("hand tvd-vampires:daylight_ring 1"), off);
        // Searched in the whole output, because this refusal answers Alex's use right after state
        // Alex.
        assertTrue(out.contains("actionbar: You are forbidden to wear a daylight ring."));
        assertEquals("actionbar: You may wear your daylight ring again.", first(out, "tick 41"));
        assertTrue(first(out, "state #3").contains("ringForbidden false") && !first(out, "state #3").contains(" hand "));
        assertEquals("actionbar: You must not feed.actionbar: You cannot feed right now.", first(out, "tick 42") + first(out, "tick 5"));
    }

    @Test
    void zombieIsSentAfterTheNearestKillOptionUntilItDies() throws Exception {
        List<String> out = GameSession.play(NIGHT, DEV, "summon minecraft:zombie 2 0 0", "summon minecraft:cow 2 0 -6",
            "summon minecraft:pig 2 0 4", "summon minecraft:pig 2 0 5", "look 2 1 0", COMPEL, "tick 2", "text", "click 213 128", "tick 200");
        // subList(1, 7) skips the first text line. The 4 and 6 blocks are measured from the zombie
        // at x 2: the pig at z 4 and the cow at z -6 differ from it only in z. The 2 and 1 count
        // the pigs and the cow.
        assertEquals(List.of("text: Compel Zombie", "text: Don't attack", "text: Don't eat", "text: Kill Pig (2, 4 blocks)",
            "text: Kill Cow (1, 6 blocks)", "text: Cancel"), after(out, "text").subList(1, 7));
        List<String> hunt = after(out, "tick 200");
        // Only pig#5 is hunted: the hunt opens with its damage and ends with its death, and the
        // cow never appears.
        assertTrue(hunt.get(0).startsWith("damage pig#5") && hunt.contains("death pig#5 minecraft:mob_attack") && !hunt.toString().contains("cow"));
    }

    @Test
    void compelNeedsATargetInSightNotTooStrongAndCancelFreesIt() throws Exception {
        List<String> out = GameSession.play(NIGHT, DEV, COMPEL, "tick 2", "player Alex", "look 2 1 0", COMPEL, "tick 3", "click 213 167",
            "tick 4", "text", "state Alex", "/vampire turn Alex", "tick 40", COMPEL, "tick 5");
        assertTrue(after(out, "tick 2").contains("actionbar: Nothing in sight."));
        assertEquals(List.of("screen MenuScreen"), after(out, "tick 3"));
        assertEquals(1, after(out, "text").size());  // only the cooldown is left on screen
        assertTrue(first(out, "state Alex").contains("stateFlags 0 "));
        assertEquals(List.of("actionbar: You cannot compel Alex."), after(out, "tick 5"));
    }

    @Test
    void arrowsAreCaughtThrownDroppedAndSwattedButHitBelowLevelTenOrFacingAway() throws Exception {
        List<String> out = GameSession.play(NIGHT, DEV, "/vampire level Dev 20", "summon minecraft:skeleton 0 0 5", "look 0 1 -5",
            "shoot 3 Dev", "tick 60", "look 0 1 5", "shoot 3 Dev", "tick 10", "key throw_arrow tap", "tick 11", "shoot 3 Dev", "tick 12",
            "key drop_arrow tap", "tick 30", "give minecraft:bone", "shoot 3 Dev", "tick 31", "/vampire level Dev 9", "shoot 3 Dev", "tick 32");
        // The two cases that still hit are facing away in tick 60 and, at level 9, the first line
        // of tick 32.
        assertTrue(after(out, "tick 60").toString().contains("damage Dev#1 ") && first(out, "tick 32").startsWith("damage Dev#1 "));
        assertTrue(after(out, "tick 10").contains("actionbar: You caught the arrow!"));
        assertTrue(after(out, "tick 11").contains("damage skeleton#3 6.0 minecraft:arrow"));
        assertTrue(after(out, "tick 12").contains("actionbar: You caught the arrow!"));
        assertTrue(first(out, "tick 30").matches("sound minecraft:entity.arrow.hit .* 0.0 .*"));  // dropped to the ground
        assertTrue(first(out, "tick 31").startsWith("sound minecraft:item.shield.block"));
    }

    @Test
    void animalsFleeVampiresGolemsHuntOnlyYoungOnesAndUndeadLeaveThemAlone() throws Exception {
        List<String> out = GameSession.play(NIGHT, DEV, "player Alex", "summon minecraft:wolf 3 0 3", "summon minecraft:zombie -1 0 -2",
            "tick 120", "look 3 0 3", "walk 30", "/vampire age Dev 60", "summon minecraft:iron_golem 0 0 2", "tick 100",
            "/vampire age Dev 10", "tick 200");
        assertTrue(after(out, "tick 120").containsAll(List.of("sound minecraft:entity.wolf.whine 3.0 0.0 3.0", "damage Alex#3 3.0 minecraft:mob_attack")));
        // A later whine from x 8 to 19 shows the wolf has moved away as Dev walks toward it.
        assertTrue(after(out, "walk 30").stream().anyMatch(l -> l.matches("sound minecraft:entity.wolf.whine ([89]|1\\d)\\..*")));
        // Nothing damages Dev before tick 200, though a zombie, a wolf and, from 60 days, an iron
        // golem are near.
        assertTrue(out.subList(0, out.indexOf("> tick 200")).stream().noneMatch(l -> l.startsWith("damage Dev#1")));
        assertTrue(after(out, "tick 200").contains("damage Dev#1 15.0 minecraft:mob_attack"));
    }
}
