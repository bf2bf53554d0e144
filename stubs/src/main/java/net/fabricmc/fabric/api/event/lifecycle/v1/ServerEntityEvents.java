// Stand-in for Fabric API's ServerEntityEvents: fired when a server world loads an entity.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public final class ServerEntityEvents {
    public static final Event<Load> ENTITY_LOAD = EventFactory.createArrayBacked(Load.class, ls -> (entity, world) -> {
        for (Load l : ls) l.onLoad(entity, world);
    });

    private ServerEntityEvents() { }

    @FunctionalInterface
    public interface Load { void onLoad(class_1297 entity, class_3218 world); }
}
