// Stand-in for Minecraft's net.minecraft.client.player.AbstractClientPlayer (Yarn client.network.AbstractClientPlayerEntity).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends net.minecraft.class_1657 {
    private static final class_2960 WIDE_SKIN = new class_2960("minecraft", "textures/entity/player/wide/steve.png");
    private static final class_2960 SLIM_SKIN = new class_2960("minecraft", "textures/entity/player/slim/alex.png");

    private boolean slim;

    public class_742(class_638 world, GameProfile profile) {
        super(world, new class_2338(0, 0, 0), 0f, profile);
    }

    public class_2960 method_3117() { return slim ? SLIM_SKIN : WIDE_SKIN; }  // getSkinTexture

    public String method_3121() { return slim ? "slim" : "default"; }  // getModel

    /**
     * Lacks Minecraft's bow and spyglass zoom and its FOV effect scale setting.
     */
    public float method_3118() {  // getFovMultiplier
        float walk = method_31549().method_7253();
        float fov = method_31549().field_7479 ? 1.1f : 1.0f;
        double speed = this.method_26825(class_5134.field_23719);
        fov *= (float) ((speed / walk + 1.0) / 2.0);
        if (walk == 0f || Float.isNaN(fov) || Float.isInfinite(fov)) fov = 1.0f;
        return fov;
    }
}
