// Stand-in for Minecraft's net.minecraft.client.model.geom.builders.PartDefinition (Yarn client.model.ModelPartData).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_5610 {
    private final List<class_5606.Box> boxes;
    private final class_5603 transform;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    public class_5610(List<class_5606.Box> boxes, class_5603 transform) {
        this.boxes = List.copyOf(boxes);
        this.transform = transform;
    }

    /**
     * A reused name loses the old child's children; Minecraft keeps them.
     */
    public net.minecraft.class_5610 method_32117(String a0, net.minecraft.class_5606 a1, net.minecraft.class_5603 a2) {  // addChild
        class_5610 child = new class_5610(a1.boxes(), a2);
        children.put(a0, child);
        return child;
    }

    public class_630 createPart(int textureWidth, int textureHeight) {
        List<class_630.Cuboid> cuboids = new ArrayList<>();
        for (class_5606.Box b : boxes) {
            cuboids.add(new class_630.Cuboid(b.u(), b.v(), b.x(), b.y(), b.z(), b.w(), b.h(), b.d(), textureWidth, textureHeight));
        }
        Map<String, class_630> parts = new LinkedHashMap<>();
        children.forEach((name, child) -> parts.put(name, child.createPart(textureWidth, textureHeight)));
        class_630 part = new class_630(cuboids, parts);
        part.setDefaultTransform(transform);
        return part;
    }
}
