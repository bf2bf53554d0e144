// Stand-in for Minecraft's MinecraftServer: one overworld, its player list and the tick counter; the host calls tick().
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final class_3218 overworld = new class_3218(this);
    private int ticks;

    public class_3324 method_3760() { return playerManager; }  // getPlayerManager

    public int method_3780() { return ticks; }  // getTicks

    public class_3218 method_30002() { return overworld; }  // getOverworld

    /**
     * Runs at once on the calling thread; the real server queues calls from other threads.
     */
    public void execute(Runnable task) { task.run(); }

    public void tick() {
        ticks++;
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
