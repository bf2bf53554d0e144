// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (Yarn client.render.RenderLayer).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class class_1921 extends net.minecraft.class_4668 {
    private static final Map<String, class_1921> CACHE = new HashMap<>();

    private final class_2960 texture;

    private class_1921(String name, class_2960 texture) {
        super(name);
        this.texture = texture;
    }

    private static class_1921 of(String name, class_2960 texture) {
        return CACHE.computeIfAbsent(name + "(" + texture + ")", k -> new class_1921(name, texture));
    }

    public static net.minecraft.class_1921 method_23026(net.minecraft.class_2960 a0) { return of("eyes", a0); }  // getEyes

    public static net.minecraft.class_1921 method_23576(net.minecraft.class_2960 a0) { return of("entity_cutout", a0); }  // getEntityCutout

    public static net.minecraft.class_1921 method_23578(net.minecraft.class_2960 a0) { return of("entity_cutout_no_cull", a0); }  // getEntityCutoutNoCull

    public static net.minecraft.class_1921 method_23580(net.minecraft.class_2960 a0) { return of("entity_translucent", a0); }  // getEntityTranslucent

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1921 other && name.equals(other.name) && Objects.equals(texture, other.texture);
    }

    @Override
    public int hashCode() { return name.hashCode() * 31 + Objects.hashCode(texture); }

    @Override
    public String toString() { return name + "(" + texture + ")"; }
}
