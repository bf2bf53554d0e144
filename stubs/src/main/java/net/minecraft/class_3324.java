// Stand-in for Minecraft's PlayerList (Yarn server.PlayerManager): the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final net.minecraft.server.MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(net.minecraft.server.MinecraftServer server) {
        this.server = server;
    }

    /**
     * Minecraft has no such method; here joining is only adding to the list and spawning the
     * player into its world.
     */
    public void add(class_3222 player) {
        players.add(player);
        player.method_51469().method_8649(player);
    }

    public void remove(class_3222 player) {
        players.remove(player);
        player.method_51469().removeEntity(player.method_5628());
    }

    public List<class_3222> method_14571() { return players; }  // getPlayerList

    public net.minecraft.class_3222 method_14566(String a0) {  // getPlayer
        for (class_3222 player : players) {
            if (player.method_7334() != null && a0.equalsIgnoreCase(player.method_7334().getName())) return player;
        }
        return null;
    }

    public net.minecraft.class_3222 method_14602(UUID a0) {  // getPlayer
        for (class_3222 player : players) if (a0.equals(player.method_5667())) return player;
        return null;
    }
}
