/*
 * Tests the items a heart rip leaves behind, the sired list screen, the settings a client sends,
 * and what data survives leaving and respawning. Scripts here are single strings split on '|' into
 * console lines. rip turns Dev, sets level 20 and night, summons the given mob at 0, 0, 2, rips
 * its heart, waits 40 ticks and appends the rest.
 */
package name.modid;

import static name.modid.GameSession.after;
import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import java.util.List;
import name.modid.vampire.VampireSettings;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ItemsAndDataTest {
    /** Plays the console lines separated by '|'. */
    private static List<String> play(String lines) throws Exception { return GameSession.play(lines.split("\\|")); }

    private static List<String> rip(String mob, String then) throws Exception {
        return play("/vampire turn Dev|/vampire level Dev 20|time 18000|summon minecraft:" + mob + " 0 0 2|look 0 1 2|key heart_rip tap|tick 40|" + then);
    }

    @Test
    void rippedHeartSpoilsVampireEatsItMortalCannot() throws Exception {
        List<String> out = rip("pig", "block 0 2 0 minecraft:stone|tick 12000|tooltip|use|tick 30|state|player Guest"
            + "|as Guest give tvd-vampires:heart|as Guest use");
        // After 12000 ticks the pig's heart still carries its blood but is marked Going off.
        assertEquals(List.of("tooltip: From: Pig", "tooltip: Blood: 10.5", "tooltip: Going off"), after(out, "tooltip"));
        assertTrue(after(out, "tick 30").contains("actionbar: You devour the heart: +10 blood."));
        // Devouring the heart leaves Dev at 30 food, with xp reading 10.4.
        assertTrue(after(out, "state").get(0).matches(".* food 30 .* xp 10\\.4.*"));
        assertEquals(List.of("actionbar: Only a vampire could eat this."), after(out, "as Guest use"));
    }

    @Test
    void rottenHeartGivesRottenBlood() throws Exception {
        assertTrue(after(rip("zombie", "use|tick 30"), "tick 30").contains("effect+ Dev#1 tvd-vampires:rotten_blood 1800"));
    }

    @Test
    void ribAndIronChunkBreakOnHit() throws Exception {
        List<String> out = rip("skeleton", "tooltip|attack|state");
        assertEquals(List.of("tooltip: From: Skeleton", "tooltip: Breaks on hit"), after(out, "tooltip"));
        List<String> hit = after(out, "attack");  // the vampire's 2.0 and the rib's 2 + 20 max health * 0.3
        // The hit prints damage, a break sound, then particles; get(1), the sound, is checked
        // below.
        assertEquals(List.of("damage skeleton#3 10.0 minecraft:player_attack", "particles minecraft:item x12"), List.of(hit.get(0), hit.get(2)));
        assertTrue(hit.get(1).startsWith("sound minecraft:entity.item.break") && !after(out, "state").get(0).contains(" hand "));
        out = play("give tvd-vampires:iron_chunk|tick 1|summon minecraft:cow 0 0 2|look 0 1 2|attack");
        assertEquals("damage cow#3 7.0 minecraft:player_attack", after(out, "attack").get(0));
    }

    @Test
    void siredListOnlineAndOffline() throws Exception {
        // Guest is turned by Dev's blood and feeds once. Dev then opens the sired list and reads
        // it, and reads it again after Guest leaves.
        List<String> out = play("/vampire turn Dev|time 18000|player Guest|look 1 1.5 0|key share_blood tap|tick 40|damage Guest 100|tick 201"
            + "|as Guest summon minecraft:pig 1 0 0|client Guest|tick 1|as Guest look 1 0.5 0|key feed down|tick 10|key feed up|client Dev"
            + "|key inventory tap|tick 1|click 260 106|click 57 78|tick 2|text|leave Guest|tick 12|wait 600|click 128 218|tick 2|text");
        assertTrue(after(out, "text").containsAll(List.of("text: Guest", "text: Level 1, 0 days", "text: At 0, 0, 0 in the Overworld")));
        // lastIndexOf reaches the second text, since after would return the first.
        assertTrue(out.subList(out.lastIndexOf("> text"), out.size()).containsAll(List.of("text: Guest", "text: Offline")));
    }

    @Test
    void settingsAndEyesReachServerAndTrackers() throws Exception {
        List<String> out = play("/vampire turn Dev|/vampire level Dev 20|player Guest|tick 2|state|key inventory tap|tick 1|click 260 106"
            + "|click 57 106|click 91 81|click 213 219|tick 2|state Dev|click 260 106|click 117 218|client Guest|tick 1|state 1");
        assertTrue(after(out, "state").get(0).matches(".* attack 3.38 .*clientEyes null.*"));
        assertTrue(after(out, "state Dev").get(0).contains(" attack 1.00 "));  // damage limit slider at 0%
        assertTrue(after(out, "state 1").get(0).contains("clientEyes 438086664192"));  // Guest's client sees Dev's eyes glow
        VampireSettings settings = new VampireSettings();  // 150, 40, 100, stages 0 25 50 75 300, true, 5000, 9
        settings.read(new class_2540(Unpooled.wrappedBuffer(new byte[]{-106, 1, 40, 100, 0, 25, 50, 75, -84, 2, 1, -120, 39, 9})));
        // The expected values have 150, 300, 5000 and 9 come back as 100, 100, 1000 and 2, while
        // the damage limit of 40 is kept.
        assertEquals(List.of(100, 40, 100, 1000, 2), List.of(settings.getJumpBoost(), settings.getDamageLimit(), settings.getStages()[4], settings.getHearingRange(), settings.getHudSide()));
    }

    @Test
    void dataAndBloodSurviveRejoinAndRespawn() throws Exception {
        // The half-fed pig and Guest, a level 7 vampire of 12 days, each leave and rejoin; Guest
        // then dies out of the world and respawns.
        List<String> out = play("/vampire turn Dev|time 18000|summon minecraft:pig 0 0 2|look 0 0.5 2|key feed down|tick 30|key feed up|leave 3"
            + "|rejoin 3|state 5|player Guest|/vampire turn Guest|/vampire level Guest 7|/vampire age Guest 12|leave Guest|rejoin Guest"
            + "|state Guest|damage Guest 1000 out_of_world|respawn Guest|as Guest state");
        assertTrue(after(out, "state 5").get(0).startsWith("state pig#5 health 10.0/10.0 blood 10.0"));  // a new pig would have 12
        // Guest's level, days and 23.0 max health come back after leaving and rejoining.
        assertTrue(after(out, "state Guest").get(0).matches(".*health 20.0/23.0 .* level 7 .* days 12.*"));
        // Vampire status and level survive death and respawn.
        assertTrue(after(out, "as Guest state").get(0).contains("vampire true level 7"));
    }
}
