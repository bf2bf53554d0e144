// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (Yarn client.network.ClientPlayerEntity).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends net.minecraft.class_742 {
    protected final class_310 field_3937;  // client

    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        this.field_3937 = client;
    }
}
