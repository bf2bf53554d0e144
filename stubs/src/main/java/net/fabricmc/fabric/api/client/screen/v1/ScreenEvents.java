// Stand-in for Fabric API's ScreenEvents: fired after a screen has been initialised, and before each frame of a screen.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = EventFactory.createArrayBacked(AfterInit.class, ls -> (client, screen, width, height) -> {
        for (AfterInit l : ls) l.afterInit(client, screen, width, height);
    });

    private ScreenEvents() { }

    public static Event<BeforeRender> beforeRender(class_437 screen) {
        return screen.hostBeforeRenderEvent();
    }

    /**
     * Fabric API's ScreenEvents has no such method; here each call makes a fresh array-backed
     * BeforeRender event.
     */
    public static Event<BeforeRender> newBeforeRenderEvent() {
        return EventFactory.createArrayBacked(BeforeRender.class, ls -> (screen, context, mouseX, mouseY, tickDelta) -> {
            for (BeforeRender l : ls) l.beforeRender(screen, context, mouseX, mouseY, tickDelta);
        });
    }

    @FunctionalInterface
    public interface AfterInit { void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight); }

    @FunctionalInterface
    public interface BeforeRender { void beforeRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta); }
}
