// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer (Yarn client.render.item.ItemRenderer).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws each item as a two-sided flat square textured from textures/item/<path>.png rather than
 * its baked model, and counts draws per item name and display context.
 */
public class class_918 {
    private final Map<String, Integer> drawn = new LinkedHashMap<>();
    private String last;

    public class_918() { }

    public void method_23177(net.minecraft.class_1309 a0, net.minecraft.class_1799 a1, net.minecraft.class_811 a2, boolean a3, net.minecraft.class_4587 a4, net.minecraft.class_4597 a5, net.minecraft.class_1937 a6, int a7, int a8, int a9) {  // renderItem
        if (a1.method_7960()) return;
        class_2960 id = class_7923.field_41178.method_10221(a1.method_7909());
        String name = String.valueOf(id);
        class_2960 texture = id == null ? new class_2960("minecraft", "textures/item/missing.png")
            : new class_2960(id.method_12836(), "textures/item/" + id.method_12832() + ".png");
        class_4588 vertices = a5.getBuffer(class_1921.method_23578(texture));
        class_4587.class_4665 entry = a4.method_23760();
        float[][] corners = { { -0.25f, -0.25f }, { 0.25f, -0.25f }, { 0.25f, 0.25f }, { -0.25f, 0.25f } };
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < 4; i++) {
                float[] c = corners[side == 0 ? i : 3 - i];
                float u = a3 ? 0.5f - c[0] * 2f : c[0] * 2f + 0.5f;
                vertices.method_22918(entry.method_23761(), c[0], c[1], 0f)
                    .method_1336(255, 255, 255, 255)
                    .method_22913(u, 0.5f - c[1] * 2f)
                    .method_22922(a8)
                    .method_22916(a7)
                    .method_23763(entry.method_23762(), 0f, 0f, side == 0 ? 1f : -1f)
                    .method_1344();
            }
        }
        last = name + " " + a2.label();
        drawn.merge(last, 1, Integer::sum);
    }

}
