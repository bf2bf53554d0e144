// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel (Yarn server.world.ServerWorld): the server's overworld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends net.minecraft.class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public net.minecraft.class_3215 method_14178() { return chunkManager; }  // getChunkManager

    @Override
    public MinecraftServer method_8503() { return server; }  // getServer

    @Override
    public boolean method_8649(class_1297 entity) {  // spawnEntity
        if (!super.method_8649(entity)) return false;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    @Override
    public List<class_3222> method_18456() {  // getPlayers
        List<class_3222> players = new ArrayList<>();
        for (class_1657 p : super.method_18456()) if (p instanceof class_3222 sp) players.add(sp);
        return players;
    }

    /**
     * Returns the count of every player and sends nothing; Minecraft counts only the players near
     * enough to receive the particles.
     */
    public int method_14199(net.minecraft.class_2394 a0, double a1, double a2, double a3, int a4, double a5, double a6, double a7, double a8) {  // spawnParticles
        host.Output.line("particles " + a0.method_10295().id() + " x" + a4);
        return method_18456().size();
    }
}
