// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (Yarn server.network.ServerPlayerEntity).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends net.minecraft.class_1657 {
    public final MinecraftServer field_13995;  // server
    public class_3244 field_13987;  // networkHandler

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, new class_2338(0, 0, 0), 0f, profile);
        this.field_13995 = server;
        this.field_13987 = new class_3244(this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }  // getServerWorld

    @Override
    public MinecraftServer method_5682() { return field_13995; }  // getServer

    public void method_14203(class_3222 oldPlayer, boolean alive) {  // copyFrom
        setGameMode(oldPlayer.gameMode());
        method_31549().field_7479 = oldPlayer.method_31549().field_7479;
        method_7283(oldPlayer.method_6068());
        // After a death the inventory is never copied here; Minecraft also copies it, along with
        // experience, when keepInventory is on or the old player was a spectator.
        if (alive) {
            method_31548().method_7377(oldPlayer.method_31548());
            method_6033(oldPlayer.method_6032());
            field_7493 = oldPlayer.method_7344();
        }
        for (String tag : oldPlayer.method_5752()) method_5780(tag);
    }
}
