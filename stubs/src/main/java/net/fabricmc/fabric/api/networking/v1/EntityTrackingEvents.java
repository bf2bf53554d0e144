// Stand-in for Fabric API's EntityTrackingEvents: fired when a player starts or stops tracking an entity.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

public final class EntityTrackingEvents {
    public static final Event<StartTracking> START_TRACKING = EventFactory.createArrayBacked(StartTracking.class, ls -> (entity, player) -> {
        for (StartTracking l : ls) l.onStartTracking(entity, player);
    });

    private EntityTrackingEvents() { }

    @FunctionalInterface
    public interface StartTracking { void onStartTracking(class_1297 trackedEntity, class_3222 player); }
}
