// Stand-in for Minecraft's net.minecraft.client.renderer.RenderStateShard (Yarn client.render.RenderPhase).
package net.minecraft;

public class class_4668 {
    protected final String name;

    public class_4668(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return name; }
}
