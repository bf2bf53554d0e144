// Stand-in for Fabric API's WorldRenderContext: what a world-render event hands its listeners.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import org.joml.Matrix4f;

public interface WorldRenderContext {
    class_4184 camera();

    Matrix4f projectionMatrix();

    class_4587 matrixStack();

    float tickDelta();
}
