// Stand-in for Minecraft's net.minecraft.client.Minecraft (Yarn client.MinecraftClient): the client singleton.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 implements Executor {
    private static class_310 instance;

    public net.minecraft.class_638 field_1687;  // world
    public net.minecraft.class_315 field_1690;  // options
    public net.minecraft.class_329 field_1705;  // inGameHud
    public net.minecraft.class_746 field_1724;  // player
    public net.minecraft.class_327 field_1772;  // textRenderer
    public net.minecraft.class_437 field_1755;  // currentScreen
    public net.minecraft.class_1297 field_1692;  // targetedEntity
    public net.minecraft.class_312 field_1729;  // mouse

    private final class_1060 textureManager = new class_1060();
    private class_918 itemRenderer;
    private class_1144 soundManager;
    private float tickDelta;

    public class_310() {
        instance = this;
        this.field_1690 = new class_315();
        this.field_1772 = new class_327();
        this.field_1705 = new class_329(this);
        this.field_1729 = new class_312(this);
    }

    /**
     * Creates a client when none exists; Minecraft's getInstance only returns the one built at
     * startup.
     */
    public static class_310 method_1551() {  // getInstance
        if (instance == null) new class_310();
        return instance;
    }

    /**
     * Runs the task at once on the calling thread; Minecraft's client queues tasks sent from other
     * threads for its main thread.
     */
    @Override
    public void execute(Runnable task) { task.run(); }

    /**
     * Never assigned in this class, so it stays 0; Minecraft's value is the partial tick of the
     * current frame.
     */
    public float method_1488() { return tickDelta; }  // getTickDelta

    public boolean method_1493() { return field_1755 != null && field_1755.method_25421(); }  // isPaused

    public class_918 method_1480() {  // getItemRenderer
        if (itemRenderer == null) itemRenderer = new class_918();
        return itemRenderer;
    }

    public class_1144 method_1483() {  // getSoundManager
        if (soundManager == null) soundManager = new class_1144();
        return soundManager;
    }

    public class_1060 method_1531() { return textureManager; }  // getTextureManager

    private class_757 gameRenderer;

    public class_757 gameRenderer() {
        if (gameRenderer == null) gameRenderer = new class_757(this);
        return gameRenderer;
    }

    /**
     * A null screen just empties the slot here; Minecraft opens the title screen when there is no
     * world, and the death screen for a dead player.
     */
    public void method_1507(class_437 screen) {  // setScreen
        class_437 old = field_1755;
        if (old != null && old != screen) old.method_25432();
        field_1755 = screen;
        if (screen != null) {
            host.Output.line("screen " + hostScreenName(screen));
            class_304.method_1437();
            screen.method_25423(this, class_332.GUI_WIDTH, class_332.GUI_HEIGHT);
        }
    }

    public static String hostScreenName(class_437 screen) {
        String name = screen.getClass().getSimpleName();
        if (name.isEmpty()) {
            name = screen.getClass().getName();
            name = name.substring(name.lastIndexOf('.') + 1);
        }
        return name;
    }

    public void method_1574() {  // tick
        field_1705.method_1821();
        while (field_1690.field_1822.method_1436()) if (field_1755 == null && field_1724 != null) method_1507(new class_490(field_1724));
        if (field_1755 != null) field_1755.method_25393();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        method_1483().tick(method_1493());  // ticked sounds play on (or end)
    }

    public class_332 hostRenderFrame() {
        class_332 context = new class_332(this);
        int sky = 0xFF000000;
        if (field_1687 != null) {
            float light = Math.max(0f, Math.min(1f, field_1687.method_23783(tickDelta)));
            sky |= (Math.round(0x78 * light) << 16) | (Math.round(0xA7 * light) << 8) | Math.round(0xFF * light);
        }
        context.method_25294(0, 0, context.method_51421(), context.method_51443(), sky);
        field_1705.method_1753(context, tickDelta);
        class_437 screen = field_1755;
        if (screen != null) {
            int mouseX = (int) field_1729.hostX(), mouseY = (int) field_1729.hostY();
            ScreenEvents.beforeRender(screen).invoker().beforeRender(screen, context, mouseX, mouseY, tickDelta);
            screen.method_47413(context, mouseX, mouseY, tickDelta);
        }
        return context;
    }

    public File saveScreenshot(String path) throws IOException { return hostRenderFrame().hostSavePng(path); }

    public void hostClick(double x, double y) { field_1729.hostClick(x, y, 0); }

    public void hostScroll(double amount) { field_1729.hostScroll(amount); }

    public boolean hostKey(String name, boolean down) {
        class_3675.class_306 key = class_304.hostKeyNamed(name);
        java.util.List<class_304> mappings = class_304.hostFind(name);
        if (key == null && !mappings.isEmpty()) key = mappings.get(0).hostBoundKey();
        if (field_1755 != null) {
            if (down && key != null && key.method_1442() == class_3675.class_307.field_1668) {
                field_1755.method_25404(key.method_1444(), 0, 0);
            }
            if (!down) class_304.hostPress(name, false);
            return key != null;
        }
        return !class_304.hostPress(name, down).isEmpty();
    }
}
