// Stand-in for Minecraft's AttributeInstance (Yarn entity.attribute.EntityAttributeInstance): an entity's value of one attribute.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6192();
    }

    public double method_6201() { return baseValue; }  // getBaseValue

    public void method_6192(double value) { baseValue = value; }  // setBaseValue

    public double method_6194() {  // getValue
        double base = baseValue;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) base += m.method_6186();
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) value += base * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) value *= 1.0 + m.method_6186();
        return attribute.method_6165(value);
    }

    public class_1322 method_6199(UUID a0) { return modifiers.get(a0); }  // getModifier

    public void method_6200(UUID a0) { modifiers.remove(a0); }  // removeModifier

    public void method_26835(class_1322 a0) { add(a0); }  // addTemporaryModifier

    /**
     * Persistent and temporary modifiers go into the same map in this stub, whereas Minecraft also
     * records persistent ones so they are saved with the entity.
     */
    public void method_26837(class_1322 a0) { add(a0); }  // addPersistentModifier

    public void method_26833(class_1324 other) {  // setFrom
        baseValue = other.baseValue;
        modifiers.clear();
        modifiers.putAll(other.modifiers);
    }

    private void add(class_1322 modifier) {
        if (modifiers.containsKey(modifier.method_6189())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.method_6189(), modifier);
    }
}
