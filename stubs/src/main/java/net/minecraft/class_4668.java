// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard (Yarn client.render.RenderPhase).
package net.minecraft;

public class class_4668 {
}
