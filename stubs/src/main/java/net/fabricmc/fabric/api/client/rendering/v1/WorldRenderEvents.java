// Stand-in for Fabric API's WorldRenderEvents: fired by the frame after the world is drawn.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public final class WorldRenderEvents {
    public static final Event<End> END = EventFactory.createArrayBacked(End.class, ls -> context -> {
        for (End l : ls) l.onEnd(context);
    });

    private WorldRenderEvents() { }

    @FunctionalInterface
    public interface End { void onEnd(WorldRenderContext context); }
}
