/*
 * Tests the vampire rules for sunlight, healing, weakness from hunger or injury, combat,
 * experience, stats and mortal food. Each test plays one script and uses has to check which text
 * fragments the lines printed after a console line do or do not contain.
 */
package name.modid;

import static name.modid.GameSession.after;
import static name.modid.GameSession.play;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class VampireRulesTest {
    private static final String SUN = "sun burns";

    /** What `line` printed has each part; a part starting with ! it has not. */
    private static void has(List<String> out, String line, String... parts) {
        String said = String.join("\n", after(out, line));
        // A part starting with '!' must be absent. replace strips every '!', so no part can search
        // for that character itself.
        for (String p : parts) assertEquals(!p.startsWith("!"), said.contains(p.replace("!", "")), p + " after " + line + ": " + said);
    }

    @Test
    void sunlight() throws Exception {
        List<String> out = play("/vampire turn Dev", "/vampire age Dev 60", "tick 20", "time 18000", "tick 60", "time 6000", "rain on", "tick 21",
            "rain off", "gamemode creative", "tick 22", "gamemode spectator", "tick 23", "gamemode survival", "block 0 3 0 stone",
            "tick 24", "block 0 3 0 air", "give tvd-vampires:daylight_ring", "use", "tick 25", "player Guest", "as Guest leave Dev",
            "as Guest rejoin Dev", "tick 26");
        has(out, "tick 20", "Dev#1 5.3 tvd-vampires:sunlight", SUN);
        // At night Dev is still on fire, but without a fresh sunburn.
        has(out, "tick 60", "on_fire", "!" + SUN);
        for (int t = 21; t <= 26; t++) has(out, "tick " + t, "!" + SUN);  // the ring is kept across rejoin
    }

    @Test
    void regeneration() throws Exception {
        List<String> out = play("/vampire turn Dev", "/vampire level Dev 25", "time 18000", "damage Dev 19", "tick 200", "damage Dev 19", "tick 201",
            "state", "food Dev 0", "damage Dev 5", "tick 40", "state 1", "food Dev 20", "give tvd-vampires:stake", "sneak on", "use", "tick 79",
            "state Dev", "time 6000", "tick 30", "as Dev state");
        // After the second 19 damage and 201 ticks, health is back to 18.0 with 14 food left.
        has(out, "state", "health 18.0/", "food 14 ");
        // With food at 0 the 5 damage is not healed: 18.0 - 5 = 13.0 after 40 ticks.
        has(out, "state 1", "health 13.0/");
        has(out, "state Dev", "health 7.0/", "stateFlags 4 ");
        // In daylight the stake flag clears and health drops from 7.0 to 4.0 within 30 ticks.
        has(out, "as Dev state", "health 4.0/", "stateFlags 0 ");
    }

    @Test
    void conditions() throws Exception {
        List<String> out = play("/vampire turn Dev", "time 18000", "summon villager 0 0 2", "look 0 1.5 2", "food Dev 0", "tick", "attack", "state",
            "food Dev 6", "/vampire level Dev 5", "tick 20", "state Dev", "/vampire level Dev 6", "tick 21", "state 1", "player Guest",
            "/vampire turn Guest", "damage Guest 50", "tick 2", "state Guest", "as Guest look -2 1 0", "as Guest attack", "tick 98",
            "as Guest state", "damage Guest 5");
        // At 0 food, one tick marks Dev as desiccating.
        has(out, "tick", "desiccating");
        assertEquals(List.of(), after(out, "attack"));
        has(out, "state", "stateFlags 1 ", "speed 0.0058", "clientFlags 1 ");
        has(out, "state Dev", "attack 0.91 speed 0.0854");
        // At 6 food, level 6 gives a lower attack and a higher speed than level 5.
        has(out, "state 1", "attack 0.69 speed 0.1283", "clientFlags 2 ");
        has(out, "state Guest", "health 1.0/", "clientFlags 8 ");
        assertEquals(List.of(), after(out, "as Guest attack"));
        has(out, "tick 98", "You get up.");
        has(out, "as Guest state", "clientFlags 512 ");
        assertEquals(List.of(), after(out, "damage Guest 5"));
    }

    @Test
    void combat() throws Exception {
        List<String> out = play("/vampire turn Dev", "/vampire level Dev 18", "time 18000", "player Guest", "look 2 1 0", "as Guest look -2 1 0", "as Guest attack",
            "tick 5", "state Guest", "/vampire age Dev 100", "look -2 1 0", "player Hal", "as Hal look -2 1 0", "as Hal attack", "tick 20", "armor 20",
            "damage Dev 9 mob_attack", "tick 21", "damage Dev 50", "tick 22", "damage Dev 50 tvd-vampires:staked");
        has(out, "as Guest attack", "knockback", "!damage Dev");
        assertTrue(after(out, "state Guest").get(0).endsWith("actionOn 6"));
        // Aged 100 and facing away, Dev takes only 0.5 from Hal.
        has(out, "as Hal attack", "Dev#1 0.5");
        // 9 mob damage through 20 armor comes to 7.2.
        has(out, "damage Dev 9 mob_attack", "Dev#1 7.2");
        // 50 ordinary damage does not kill Dev, but 50 of the staked type does.
        has(out, "damage Dev 50", "!death");
        has(out, "damage Dev 50 tvd-vampires:staked", "death Dev#1");
    }

    @Test
    void killXp() throws Exception {
        List<String> out = play("/vampire turn Dev", "/vampire xp Dev 28", "summon zombie 0 0 2", "look 0 1.5 2", "damage 3 19.5", "tick 11",
            "attack", "state", "player Guest", "food Guest 17", "summon villager 2 0 2", "damage 6 19.5", "tick 12", "as Guest look 0 1.5 2",
            "as Guest attack", "state Guest", "look 2 1 0", "damage Guest 19.5", "tick 13", "attack", "state Dev");
        // After the zombie kill, Dev's 28 xp has become level 2 with 3.0 xp.
        has(out, "state", "level 2 xp 3.0", "attack 1.13");
        has(out, "as Guest attack", "death villager#6");
        has(out, "state Guest", "xp 0.0");
        // Killing Guest, a player, raises Dev's xp by 8.0, from 3.0 to 11.0.
        has(out, "state Dev", "level 2 xp 11.0");
    }

    @Test
    void stats() throws Exception {
        List<String> out = play("/vampire turn Dev", "/vampire level Dev 25", "/vampire age Dev 100", "state", "tick", "key tvd-vampires.speed down",
            "scroll -1", "scroll -1", "tick 2", "state Dev", "fall 20", "/vampire age Dev 24", "/vampire level Dev 1", "state 1",
            "block 0 -1 0 water", "sprint on", "tick 20", "sprint off", "tick 21");
        has(out, "state", "/32.0", "attack 14.75 speed 0.2750 jump 0.613 mining 2.30");
        has(out, "state Dev", "speed 0.1875");
        has(out, "fall 20", "Dev#1 2.0");
        has(out, "state 1", "/23.0", "attack 4.00 speed 0.1100 jump 0.462 mining 1.10");
        // Sprinting over water in daylight burns, and stopping the sprint ends it.
        has(out, "tick 20", SUN);
        has(out, "tick 21", "!" + SUN);
    }

    @Test
    void mortalFood() throws Exception {
        List<String> out = play("/vampire turn Dev", "time 18000", "food Dev 10", "give bread 2", "use", "tick 40", "block 1 0 0 cake", "useblock 1 0 0",
            "state", "block 0 0 1 cake", "damage Dev 100", "tick", "useblock 0 0 1", "tick 100", "/vampire level Dev 25", "/vampire age Dev 60",
            "food Dev 20", "use", "tick 41", "state Dev", "player Guest", "as Guest food Guest 10", "as Guest useblock -1 0 0", "state Guest");
        has(out, "tick 40", "Mortal food");
        has(out, "useblock 1 0 0", "Mortal food");
        has(out, "useblock 0 0 1", "!Mortal food");  // knocked out: the block use is refused
        // The refused food leaves Dev at the 10 set earlier.
        has(out, "state", "food 10 ");
        has(out, "tick 41", "bad_taste 600", "tastes foul");
        // Older and stronger, Dev eats bread from 20 to 25 food, with a foul taste.
        has(out, "state Dev", "food 25 ");
        // Mortal Guest gains 2 food from cake, going from 10 to 12.
        has(out, "state Guest", "food 12 ");
    }
}
