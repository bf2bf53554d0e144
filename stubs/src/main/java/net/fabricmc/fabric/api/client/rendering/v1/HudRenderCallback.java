// Stand-in for Fabric API's HudRenderCallback: fired after the HUD is drawn each frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_332;

@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = EventFactory.createArrayBacked(HudRenderCallback.class, ls -> (graphics, tickDelta) -> {
        for (HudRenderCallback l : ls) l.onHudRender(graphics, tickDelta);
    });

    void onHudRender(class_332 drawContext, float tickDelta);
}
