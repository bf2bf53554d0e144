/*
 * Tests how mortals become vampires and how stakes work, playing scripts and reading the lines
 * printed after chosen console lines. Turning comes either from a blood bottle or from drinking
 * Dev's shared blood, dying and waiting. The stake tests vary Dev's level, which way Dev faces and
 * whether Dev sleeps.
 */
package name.modid;

import static name.modid.GameSession.after;
import static name.modid.GameSession.play;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class TurningTest {
    @Test
    void bloodBottleTurnsAMortal() throws Exception {
        List<String> out = play("give tvd-vampires:blood_bottle", "use", "tick 32", "state");
        assertTrue(after(out, "tick 32").contains("actionbar: You have turned into a vampire."));
        String state = after(out, "state").get(0);
        // A bottle-turned vampire has no sire, hence the empty sireName, and the empty glass
        // bottle stays in hand.
        assertTrue(state.contains("vampire true level 1 xp 0.0 sireName  progeny") && state.endsWith("hand minecraft:glass_bottle 1"));
    }

    @Test
    void aVampireCannotDrinkIt() throws Exception {
        List<String> out = play("/vampire turn Dev", "give tvd-vampires:blood_bottle", "use", "tick 33", "state");
        assertEquals(List.of("actionbar: You are already a vampire."), after(out, "use"));
        // The refused bottle is kept.
        assertTrue(after(out, "state").get(0).endsWith("hand tvd-vampires:blood_bottle 1"));
    }

    @Test
    void sharedBloodTurnsGuest() throws Exception {
        List<String> out = play("time 18000", "/vampire turn Dev", "player Guest", "damage Guest 6", "look 2 1 0", "key share_blood tap",
            "tick 5", "state", "state Guest", "tick 26", "state Guest", "damage Guest 100", "damage Guest 5", "tick", "state Guest", "tick 200", "state Guest",
            "client Guest", "as Guest summon minecraft:villager 0 0 1", "tick", "as Guest look 0 1 1", "key feed down", "tick 30", "state Guest", "state Dev");
        // Every state printed for Guest, in script order: index 0 after state, 1 after tick 26, 2
        // after the bare tick, 3 after tick 200 and 4 after tick 30.
        List<String> guest = out.stream().filter(l -> l.startsWith("state Guest#3")).toList();
        assertTrue(after(out, "state").get(0).endsWith(" action 4") && guest.get(0).contains("stateFlags 128"));
        assertTrue(after(out, "tick 26").contains("effect+ Guest#3 tvd-vampires:vampire_blood 24000") && guest.get(1).contains("health 16.5/20.0"));
        assertEquals(List.of("damage Guest#3 100.0 minecraft:generic"), after(out, "damage Guest 100"));
        // The 100 damage prints no death and the 5 after it prints nothing; the next state shows
        // Guest held at 1.0 health.
        assertEquals(List.of(), after(out, "damage Guest 5"));
        assertTrue(guest.get(2).contains("health 1.0/20.0") && guest.get(2).contains("transition 1 stateFlags 8 "));
        assertTrue(guest.get(3).contains("transition 2"));
        // Turned by Dev, Guest is level 1 with Dev as sire, and xp 1.0 is read after its first
        // feed.
        assertTrue(guest.get(4).contains("vampire true level 1 xp 1.0 sireName Dev"));
        assertTrue(after(out, "tick 30").contains("actionbar: Villager: 19/20 blood"));
        // Dev's state lists Guest as a progeny entry.
        assertTrue(after(out, "state Dev").get(0).contains("=Guest}"));
        // In a second session Dev's blood is drunk but Guest is turned by command instead, and
        // afterwards carries no effects.
        out = play("time 18000", "/vampire turn Dev", "player Guest", "look 2 1 0", "key share_blood tap", "tick 31", "/vampire turn Guest", "state Guest");
        assertTrue(after(out, "state Guest").get(0).contains("effects [] food 20 mode field_9215 vampire true "));
    }

    @Test
    void offeredWristBleedsUntilLowered() throws Exception {
        List<String> out = play("time 18000", "/vampire turn Dev", "key share_blood tap", "tick 600", "state", "key share_blood tap", "tick 2",
            "player Guest", "damage Guest 100");
        // 600 ticks with the wrist offered and nobody drinking leave Dev at 17 food.
        assertTrue(after(out, "state").get(0).matches(".*food 17 .*stateFlags 16 .*"));
        assertEquals(List.of("actionbar: You lower your wrist."), after(out, "tick 2"));
        // With the wrist lowered, Guest simply dies of the 100 damage.
        assertEquals(List.of("damage Guest#3 100.0 minecraft:generic", "death Guest#3 minecraft:generic"), after(out, "damage Guest 100"));
    }

    @Test
    void stakeKillsOrStakes() throws Exception {
        List<String> young = play("time 18000", "/vampire turn Dev", "player Guest", "look 2 1 0", "as Guest give tvd-vampires:stake",
            "as Guest look -2 1 0", "as Guest attack", "tick 10");
        // A level 1 Dev dies to a single stake hit.
        assertTrue(after(young, "tick 10").containsAll(List.of("damage Dev#1 1000000.0 minecraft:player_attack", "death Dev#1 minecraft:player_attack")));
        List<String> out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 8", "player Guest", "look 2 1 0", "as Guest give tvd-vampires:stake",
            "as Guest look -2 1 0", "as Guest attack", "tick 10", "state", "tick 90", "state Dev");
        assertTrue(after(out, "state").get(0).contains("stateFlags 4 ") && after(out, "state").get(0).endsWith("actionOn 3"));
        // This session differs only in Dev looking away from Guest before the blow.
        out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 8", "player Guest", "look -2 1 0", "as Guest give tvd-vampires:stake",
            "as Guest look -2 1 0", "as Guest attack", "tick 10", "state", "tick 90", "state Dev");
        assertTrue(after(out, "tick 10").contains("damage Dev#1 6.0 minecraft:player_attack"));
        assertTrue(after(out, "state").get(0).contains("stateFlags 260 ") && after(out, "state").get(0).endsWith("actionOn 9"));
        // 90 ticks later Dev's flags are back to 0.
        assertTrue(after(out, "state Dev").get(0).contains("stateFlags 0 "));
        // No time line here: Dev sleeps while Guest aims the stake low at it.
        out = play("/vampire turn Dev", "/vampire level Dev 8", "player Guest", "look -2 1 0", "sleep Dev", "as Guest give tvd-vampires:stake",
            "as Guest look -2 0.3 0", "as Guest attack", "tick 10", "state Guest");
        assertTrue(after(out, "state Guest").get(0).endsWith("action 3"));
    }

    @Test
    void weaklingIsCounteredAndSelfStake() throws Exception {
        // After Guest's failed blow, Dev stakes itself with sneak and use.
        List<String> out = play("time 18000", "/vampire turn Dev", "/vampire level Dev 20", "player Guest", "look -2 1 0", "as Guest give tvd-vampires:stake",
            "as Guest look -2 1 0", "as Guest attack", "tick 10", "state", "tick 12", "give tvd-vampires:stake", "sneak on", "use", "tick 10", "state Dev");
        // At level 20 the stake-wielding Guest dies instead, by either of two damage types.
        assertTrue(after(out, "tick 10").stream().anyMatch(l -> l.matches("death Guest#3 tvd-vampires:(temple_stake|staked)")));
        assertTrue(after(out, "state").get(0).endsWith("action 10"));
        assertTrue(after(out, "state Dev").get(0).contains("stateFlags 4 ") && after(out, "state Dev").get(0).endsWith("action 11"));
    }
}
