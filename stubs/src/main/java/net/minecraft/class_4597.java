// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource (Yarn client.render.VertexConsumerProvider).
package net.minecraft;

public interface class_4597 {
    public static class class_4598 {
        public void method_22993() { }  // draw
    }
}
