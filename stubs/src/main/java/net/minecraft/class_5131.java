// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap (Yarn entity.attribute.AttributeContainer).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new LinkedHashMap<>();

    public class_5131(Map<class_1320, Double> defaults) {
        defaults.forEach((attribute, base) -> {
            class_1324 instance = new class_1324(attribute);
            instance.method_6192(base);
            instances.put(attribute, instance);
        });
    }

    public class_1324 method_26842(class_1320 attribute) { return instances.get(attribute); }  // getCustomInstance

    public double method_26852(class_1320 attribute) {  // getValue
        class_1324 instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("No attribute " + attribute.id());
        return instance.method_6194();
    }

    public double method_26864(class_1320 attribute) {  // getBaseValue
        class_1324 instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("No attribute " + attribute.id());
        return instance.method_6201();
    }

    /**
     * Each entry holds only the attribute's name and base value, whereas Minecraft also saves each
     * attribute's modifiers.
     */
    public class_2499 method_26850() {  // toNbt
        class_2499 list = new class_2499();
        instances.forEach((attribute, instance) -> {
            class_2487 entry = new class_2487();
            entry.method_10582("Name", attribute.id());
            entry.method_10549("Base", instance.method_6201());
            list.add(entry);
        });
        return list;
    }

    public void method_28403(class_2499 list) {  // readNbt
        for (class_2520 element : list) {
            class_2487 entry = (class_2487) element;
            for (Map.Entry<class_1320, class_1324> e : instances.entrySet()) {
                if (e.getKey().id().equals(entry.method_10558("Name"))) e.getValue().method_6192(entry.method_10574("Base"));
            }
        }
    }
}
