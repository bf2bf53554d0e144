/*
 * Checks startup and the admin command. One session lists the mixins and entry points that loaded,
 * and another runs /vampire subcommands and compares the chat replies and the state lines they
 * leave.
 */
package name.modid;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void everyMixinAppliesAndBothEntrypointsRun() throws Exception {
        List<String> out = GameSession.play("mixins");
        List<String> lines = GameSession.after(out, "mixins");
        assertEquals("mixins applied 26 missing []", lines.get(0));
        assertEquals("entrypoint main [name.modid.TvdVampires]", lines.get(1));
        assertEquals("entrypoint client [name.modid.client.TvdVampiresClient]", lines.get(2));
    }

    @Test
    void adminCommandsAnswerAndChangeState() throws Exception {
        List<String> out = GameSession.play("/vampire turn Dev", "/vampire level Dev 12", "/vampire xp Dev 5", "/vampire age Dev 30",
            "state", "/vampire level Dev 40", "/vampire level Bob 3", "state Dev");
        assertEquals(List.of("chat: Turned 1 player(s) into vampires."), GameSession.after(out, "/vampire turn Dev"));
        assertEquals(List.of("chat: Set the vampire level of 1 player(s) to 12."), GameSession.after(out, "/vampire level Dev 12"));
        assertEquals(List.of("chat: Gave 5.0 vampire XP to 1 player(s)."), GameSession.after(out, "/vampire xp Dev 5"));
        assertEquals(List.of("chat: Set the vampire age of 1 player(s) to 30 days."), GameSession.after(out, "/vampire age Dev 30"));
        String state = GameSession.after(out, "state").get(0);
        assertTrue(state.contains("vampire true level 12 xp 5.0") && state.endsWith("days 30"), state);
        // Level 40 is rejected, and the reply names the upper bound of 25.
        assertTrue(GameSession.after(out, "/vampire level Dev 40").get(0).contains("must not be more than 25, found 40"));
        assertEquals(List.of("chat: No player was found"), GameSession.after(out, "/vampire level Bob 3"));
        // The rejected level and the unknown player leave Dev's state exactly as before.
        assertEquals(state, GameSession.after(out, "state Dev").get(0));
    }
}
