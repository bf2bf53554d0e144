// Stand-in for Minecraft's KeyMapping (Yarn client.option.KeyBinding): a named action bound to a key, pressed and counted.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class class_304 implements Comparable<class_304> {
    private static final Map<String, class_304> KEYS_BY_ID = new LinkedHashMap<>();

    private final String translationKey;
    private final String category;
    private final class_3675.class_306 defaultKey;
    private class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.defaultKey = type.method_1447(code);
        this.boundKey = defaultKey;
        KEYS_BY_ID.put(translationKey, this);
    }

    public boolean method_1434() { return pressed; }  // isPressed

    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public class_3675.class_306 hostBoundKey() { return boundKey; }

    public class_2561 method_16007() { return boundKey.method_27445(); }  // getBoundKeyLocalizedText

    @Override
    public int compareTo(class_304 other) {
        // Orders by the raw category and key strings; Minecraft orders categories by their
        // registered order, then compares the translated names.
        int c = category.compareTo(other.category);
        return c != 0 ? c : translationKey.compareTo(other.translationKey);
    }

    /**
     * Clears only the pressed flag here; Minecraft's unpressAll also resets the queued press
     * count, so wasPressed can still return true afterwards.
     */
    public static void method_1437() {  // unpressAll
        for (class_304 binding : KEYS_BY_ID.values()) binding.pressed = false;
    }

    public static List<class_304> hostFind(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        List<class_304> found = new ArrayList<>();
        class_304 exact = KEYS_BY_ID.get(name);
        if (exact == null) exact = KEYS_BY_ID.get("key." + n);
        if (exact != null) {
            found.add(exact);
            return found;
        }
        for (class_304 binding : KEYS_BY_ID.values()) {
            if (binding.translationKey.endsWith("." + n)) found.add(binding);
        }
        if (!found.isEmpty()) return found;
        class_3675.class_306 key = hostKeyNamed(n);
        if (key != null) {
            for (class_304 binding : KEYS_BY_ID.values()) {
                if (binding.boundKey.equals(key)) found.add(binding);
            }
        }
        return found;
    }

    public static class_3675.class_306 hostKeyNamed(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        for (String candidate : new String[] {n, "key.keyboard." + n, "key.mouse." + n}) {
            class_3675.class_306 key = class_3675.method_15981(candidate);
            if (key != class_3675.field_16237) return key;
        }
        return null;
    }

    public static List<class_304> hostPress(String name, boolean down) {
        List<class_304> found = hostFind(name);
        for (class_304 binding : found) {
            if (down && !binding.pressed) binding.timesPressed++;
            binding.pressed = down;
        }
        return found;
    }
}
