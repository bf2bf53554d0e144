// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (Yarn client.world.ClientWorld).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_638 extends net.minecraft.class_1937 {
    private final Map<class_2960, Integer> particlesByType = new LinkedHashMap<>();

    public class_638(class_1937 server) {  // a client world, which sees the server's blocks
        super(true);
        blocks = server.blocks;
    }

    public Iterable<class_1297> method_18112() {  // getEntities
        List<class_1297> alive = new ArrayList<>();
        for (class_1297 e : entities()) if (!e.method_31481()) alive.add(e);
        return alive;
    }

    public Map<class_2960, Integer> particlesByType() { return particlesByType; }

    /**
     * Rain multiplies the whole value by 0.85 here. Minecraft dims only the daylight part, by 1 −
     * rain × 5/16, and likewise for thunder.
     */
    public float method_23783(float a0) {  // getSkyBrightness
        float light = 0.2f + 0.8f * daylight();
        return method_8419() ? light * 0.85f : light;
    }

    @Override
    public void method_8406(class_2394 a0, double a1, double a2, double a3, double a4, double a5, double a6) {  // addParticle
        super.method_8406(a0, a1, a2, a3, a4, a5, a6);
        particlesByType.merge(a0.method_10295().id(), 1, Integer::sum);
    }

}
