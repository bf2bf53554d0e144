// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer (Yarn client.render.GameRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.emi.trinkets.TrinketFeatureRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import org.joml.Matrix4f;

public class class_757 implements AutoCloseable {
    private static final int VIEW_DISTANCE = 12;
    private static final float FOV = 70f;

    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_765 lightmap;
    private final class_918 itemRenderer;
    private final class_759 heldItemRenderer;
    private final class_5617.class_5618 context;
    private final class_4597.class_4598 buffers = new class_4597.class_4598();
    private final Map<class_1299<?>, class_922<?, ?>> renderers = new LinkedHashMap<>();
    private final Map<String, class_1007> playerRenderers = new LinkedHashMap<>();
    private final Matrix4f projection = new Matrix4f();
    private final List<class_1309> drawnEntities = new ArrayList<>();
    private boolean defaultsMade;
    private int frames;

    public class_757(class_310 client) {
        this.client = client;
        this.lightmap = new class_765(this, client);
        this.itemRenderer = client.method_1480();
        this.heldItemRenderer = new class_759(client, itemRenderer, this::playerRenderer);
        this.context = new class_5617.class_5618(itemRenderer, heldItemRenderer);
    }

    /**
     * In the effect's last 200 ticks this fades linearly, so 100 ticks left gives 0.5. Minecraft's
     * version instead flickers between 0.4 and 1.0 as 0.7 + 0.3 × sin((ticks left − tick delta) ×
     * π × 0.2).
     */
    public static float method_3174(net.minecraft.class_1309 a0, float a1) {  // getNightVisionStrength
        class_1293 effect = a0.method_6112(class_1294.field_5925);
        if (effect == null) return 0f;
        if (effect.method_5584() < 0) return 1f;  // endless
        float left = effect.method_5584() - a1;
        return left >= 200f ? 1f : Math.max(0f, left / 200f);
    }

    public <T extends class_1309> class_922<T, ?> registerRenderer(class_1299<? extends T> type, class_5617<T> factory) {
        class_922<T, ?> renderer = factory.create(context);
        renderers.put(type, renderer);
        addLayers(type, renderer);
        return renderer;
    }

    public void registerDefaultRenderers() {
        defaultsMade = true;
        for (String model : List.of("default", "slim")) {
            if (playerRenderers.containsKey(model)) continue;
            class_1007 renderer = new class_1007(context, model.equals("slim"));
            playerRenderers.put(model, renderer);
            addLayers(class_1299.field_6097, renderer);
        }
        if (!renderers.containsKey(class_1299.field_6077)) {
            registerRenderer(class_1299.field_6077, ctx -> new class_922<class_1646, class_620<class_1646>>(ctx,
                new class_620<>(bake(class_620.mesh(), 64, 64)), e -> texture("villager/villager")));
        }
        for (class_1299<class_1547> type : List.of(class_1299.field_6137, class_1299.field_6098, class_1299.field_6076)) {
            if (renderers.containsKey(type)) continue;
            String path = "skeleton/" + class_1299.method_5890(type).method_12832();
            registerRenderer(type, ctx -> new class_922<class_1547, class_606<class_1547>>(ctx,
                new class_606<>(bake(class_606.mesh(), 64, 32)), e -> texture(path)));
        }
        for (class_1299<class_1642> type : List.of(class_1299.field_6051, class_1299.field_6071, class_1299.field_6123,
                class_1299.field_6054, class_1299.field_6050)) {
            if (renderers.containsKey(type)) continue;
            String path = "zombie/" + class_1299.method_5890(type).method_12832();
            registerRenderer(type, ctx -> new class_922<class_1642, class_572<class_1642>>(ctx,
                new class_572<>(bake(class_572.mesh(4f, 4f), 64, 64)), e -> texture(path)));
        }
    }

    private static class_630 bake(class_5609 mesh, int width, int height) { return class_5607.method_32110(mesh, width, height).method_32109(); }

    private static class_2960 texture(String path) { return new class_2960("minecraft", "textures/entity/" + path + ".png"); }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addLayers(class_1299<? extends class_1309> type, class_922<?, ?> renderer) {
        class_922 raw = renderer;
        raw.method_4046(new TrinketFeatureRenderer(raw));
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(type, renderer,
            new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
                @Override
                public <E extends class_1309> void register(class_3887<E, ?> feature) {
                    raw.method_4046(feature);
                }
            }, context);
    }

    private void ensureRenderers() {
        if (!defaultsMade) registerDefaultRenderers();
    }

    public class_922<?, ?> rendererFor(class_1309 entity) {
        ensureRenderers();
        if (entity instanceof class_742 player) return playerRenderer(player);
        return renderers.get(entity.method_5864());
    }

    public class_1007 playerRenderer(class_742 player) {
        ensureRenderers();
        return playerRenderers.get(player.method_3121());
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void render(float tickDelta) {
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        if (player == null || world == null) return;
        ensureRenderers();
        heldItemRenderer.beginFrame();
        buffers.drawnByTexture().clear();
        drawnEntities.clear();

        class_5498 perspective = client.field_1690.method_31044();
        camera.method_19321(world, player, !perspective.method_31034(), perspective.method_31035(), tickDelta);
        lightmap.method_3313(tickDelta);
        class_758.method_3210(camera, tickDelta, world, VIEW_DISTANCE, 0f);

        class_4587 matrices = new class_4587();
        class_243 eye = camera.method_19326();
        for (class_1297 entity : world.method_18112()) {
            if (!(entity instanceof class_1309 living)) continue;
            if (living == player && !camera.isThirdPerson()) continue;
            class_922 renderer = rendererFor(living);
            if (renderer == null) continue;
            class_243 at = living.method_30950(tickDelta);
            float yaw = living.field_5982 + (living.method_36454() - living.field_5982) * tickDelta;
            matrices.method_22903();
            matrices.method_22904(at.field_1352 - eye.field_1352, at.field_1351 - eye.field_1351, at.field_1350 - eye.field_1350);
            renderer.method_4054(living, yaw, tickDelta, matrices, buffers, lightAt(world, living));
            matrices.method_22909();
            drawnEntities.add(living);
        }
        buffers.method_22993();

        float fov = FOV * player.method_3118();
        projection.setPerspective((float) Math.toRadians(Math.max(1f, Math.min(170f, fov))),
            (float) class_332.GUI_WIDTH / class_332.GUI_HEIGHT, 0.05f, VIEW_DISTANCE * 16f * 4f);
        WorldRenderContext worldContext = worldContext(matrices, tickDelta);
        WorldRenderEvents.END.invoker().onEnd(worldContext);

        if (!camera.isThirdPerson() && !player.method_7325() && !player.method_6113()) {
            heldItemRenderer.method_22976(tickDelta, new class_4587(), buffers, player, lightAt(world, player));
        }
        frames++;
    }

    /** Host: what the last frame computed (FOV, night vision, fog, camera shake, hands, HUD blits, client particles, draws). */
    public String describeFrame() {
        class_746 p = client.field_1724;
        return String.format(java.util.Locale.ROOT, "fov %.3f vision %.2f fog %s shake %.2f %.2f hand %s hud %s particles %s drawn %s", p.method_3118(),
            lightmap.nightVision(), class_758.colorString(), camera.method_19330() - p.method_36454(), camera.method_19329() - p.method_36455(),
            heldItemRenderer.lastFrame(), client.hostRenderFrame().hostBlits, client.field_1687.particlesByType(), buffers.drawnByTexture());
    }

    /** Host: the part angles (pitch yaw roll) the entity's model takes now, as its renderer and the mod set it up, and what it draws. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public String describePose(class_1309 entity, float tickDelta) {
        class_4597.class_4598 drawn = new class_4597.class_4598();
        class_922 renderer = rendererFor(entity);
        renderer.method_4054(entity, entity.method_36454(), tickDelta, new class_4587(), drawn, lightAt(client.field_1687, entity));
        drawn.method_22993();
        class_630[] parts = renderer.method_4038() instanceof class_572<?> m ? new class_630[] { m.field_3398, m.field_3401, m.field_27433 }
            : new class_630[] { ((class_620<?>) renderer.method_4038()).method_2838(), ((class_620<?>) renderer.method_4038()).method_32008().method_32086("arms") };
        StringBuilder out = new StringBuilder();
        for (class_630 p : parts) out.append(String.format(java.util.Locale.ROOT, "%.2f %.2f %.2f, ", p.field_3654, p.field_3675, p.field_3674));
        return out.append("drawn ").append(drawn.drawnByTexture()).toString();
    }

    private WorldRenderContext worldContext(class_4587 matrices, float tickDelta) {
        Matrix4f projectionCopy = new Matrix4f(projection);
        return new WorldRenderContext() {
            @Override public class_4184 camera() { return camera; }

            @Override public Matrix4f projectionMatrix() { return projectionCopy; }

            @Override public class_4587 matrixStack() { return matrices; }

            @Override public float tickDelta() { return tickDelta; }
        };
    }

    /**
     * Block light is always 0 here, and sky light is 15 only where the sky is visible, else 0.
     * Minecraft reads the actual block and sky light levels at the entity's position.
     */
    private static int lightAt(class_638 world, class_1309 entity) {
        class_2338 pos = class_2338.method_49637(entity.method_23317(), entity.method_23320(), entity.method_23321());
        return class_765.pack(0, world.method_8311(pos) ? 15 : 0);
    }

    @Override
    public void close() { lightmap.close(); }
}
