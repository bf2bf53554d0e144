// Stand-in for Fabric API's PlayerLookup: the players whose clients see an entity.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class PlayerLookup {
    public static final double TRACKING_RANGE = 128.0;

    private PlayerLookup() { }

    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> result = new ArrayList<>();
        // A client or absent world gives an empty list here, whereas Fabric API throws
        // IllegalArgumentException.
        if (entity.method_37908() == null || entity.method_37908().field_9236) return result;
        for (Object o : entity.method_37908().method_18456()) {
            class_3222 player = (class_3222) o;
            if (player != entity && player.method_5858(entity) <= TRACKING_RANGE * TRACKING_RANGE) result.add(player);
        }
        return result;
    }
}
