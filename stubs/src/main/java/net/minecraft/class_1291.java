// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect (Yarn entity.effect.StatusEffect).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_1320, class_1322> modifiers = new LinkedHashMap<>();

    public class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public int method_5556() { return color; }  // getColor

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {  // addAttributeModifier
        modifiers.put(attribute, new class_1322(UUID.fromString(uuid), method_5567(), amount, operation));
        return this;
    }

    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {  // onApplied
        for (Map.Entry<class_1320, class_1322> e : modifiers.entrySet()) {
            class_1324 instance = attributes.method_26842(e.getKey());
            if (instance == null) continue;
            class_1322 template = e.getValue();
            instance.method_6200(template.method_6189());
            instance.method_26837(new class_1322(template.method_6189(), method_5567() + " " + amplifier,
                    template.method_6186() * (amplifier + 1), template.method_6182()));
        }
    }

    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {  // onRemoved
        for (Map.Entry<class_1320, class_1322> e : modifiers.entrySet()) {
            class_1324 instance = attributes.method_26842(e.getKey());
            if (instance != null) instance.method_6200(e.getValue().method_6189());
        }
    }

    /**
     * Always false, so no effect here ever ticks; in Minecraft hunger, for one, ticks every game
     * tick to add exhaustion.
     */
    public boolean method_5552(int duration, int amplifier) { return false; }  // canApplyUpdateEffect

    public void method_5572(class_1309 entity, int amplifier) { }  // applyUpdateEffect

    public class_2960 id() { return class_7923.field_41174.method_10221(this); }

    public String method_5567() {  // getTranslationKey
        class_2960 id = id();
        return id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
    }

    @Override
    public String toString() {
        class_2960 id = id();
        return id == null ? "unregistered effect" : id.toString();
    }
}
