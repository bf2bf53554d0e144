// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (Yarn client.world.ClientWorld).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The client's copy of the world. The host mirrors the server's entities into it by id (spawn with
 * {@code method_8649}, take out with {@code removeEntity}, copy their state across); it draws them each frame.
 * Particles are counted per type, quietly.
 */
public class class_638 extends net.minecraft.class_1937 {
    private final Map<class_2960, Integer> particlesByType = new LinkedHashMap<>();

    public class_638() { super(true); }  // a client world

    /** The entities to draw this frame: every one still in the world. */
    public Iterable<class_1297> method_18112() {  // getEntities
        List<class_1297> alive = new ArrayList<>();
        for (class_1297 e : entities()) if (!e.method_31481()) alive.add(e);
        return alive;
    }

    /** How bright the sky is, 0.2 at night to 1 at noon; rain dims it a little. */
    public float method_23783(float a0) {  // getSkyBrightness
        float light = 0.2f + 0.8f * daylight();
        return method_8419() ? light * 0.85f : light;
    }

    /** One particle, counted by type. */
    @Override
    public void method_8406(class_2394 a0, double a1, double a2, double a3, double a4, double a5, double a6) {  // addParticle
        super.method_8406(a0, a1, a2, a3, a4, a5, a6);
        particlesByType.merge(a0.method_10295().id(), 1, Integer::sum);
    }

    /** Host: particles added so far, per particle type id. */
    public Map<class_2960, Integer> particlesByType() { return new LinkedHashMap<>(particlesByType); }

    /** Host: particles of the type (by id, e.g. {@code minecraft:cloud}) added so far. */
    public int particlesOf(String type) { return particlesByType.getOrDefault(new class_2960(type), 0); }

    /** Host: forgets the particle counts. */
    public void resetParticles() { particlesByType.clear(); }
}
