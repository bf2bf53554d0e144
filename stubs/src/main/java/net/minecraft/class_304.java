// Stand-in for Minecraft's KeyMapping (Yarn client.option.KeyBinding): a named action bound to a key, pressed and counted.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class class_304 implements Comparable<class_304> {
    /** Every key mapping made, by translation key. */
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

    /** Whether the key is held down now. */
    public boolean method_1434() { return pressed; }  // isPressed

    /** Takes one press from the count of presses not yet handled; false when there is none. */
    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public void method_23481(boolean pressed) { this.pressed = pressed; }  // setPressed

    public String method_1431() { return translationKey; }  // getTranslationKey

    public String method_1423() { return category; }  // getCategory

    public class_3675.class_306 method_1429() { return defaultKey; }  // getDefaultKey

    public void method_1422(class_3675.class_306 key) { this.boundKey = key; }  // setBoundKey

    /** The key the mapping is bound to now. */
    public class_3675.class_306 hostBoundKey() { return boundKey; }

    /** The bound key's name as shown to the player, e.g. "V" or "Left Alt". */
    public class_2561 method_16007() { return boundKey.method_27445(); }  // getBoundKeyLocalizedText

    @Override
    public int compareTo(class_304 other) {
        int c = category.compareTo(other.category);
        return c != 0 ? c : translationKey.compareTo(other.translationKey);
    }

    /** A press of the key: counts one press for every mapping bound to it (Yarn onKeyPressed). */
    public static void method_1420(class_3675.class_306 key) {  // onKeyPressed
        for (class_304 binding : KEYS_BY_ID.values()) {
            if (binding.boundKey.equals(key)) binding.timesPressed++;
        }
    }

    /** Holds or lets go of every mapping bound to the key (Yarn setKeyPressed). */
    public static void method_1416(class_3675.class_306 key, boolean pressed) {  // setKeyPressed
        for (class_304 binding : KEYS_BY_ID.values()) {
            if (binding.boundKey.equals(key)) binding.method_23481(pressed);
        }
    }

    /** Lets go of every key (a screen opening does this). */
    public static void method_1437() {  // unpressAll
        for (class_304 binding : KEYS_BY_ID.values()) binding.pressed = false;
    }

    // ----- host side ----------------------------------------------------------------------------------------

    /** Every key mapping made so far, in order. */
    public static List<class_304> hostAll() { return new ArrayList<>(KEYS_BY_ID.values()); }

    /**
     * The mappings a player-typed name means: a translation key ("key.tvd-vampires.feed"), its last part
     * ("feed"), or a key ("v", "left.alt", "key.keyboard.v") meaning every mapping bound to that key.
     */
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

    /** The keyboard key or mouse button a name means ("v", "left.alt", "key.keyboard.v", "key.mouse.left"), or null. */
    public static class_3675.class_306 hostKeyNamed(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        for (String candidate : new String[] {n, "key.keyboard." + n, "key.mouse." + n}) {
            class_3675.class_306 key = class_3675.method_15981(candidate);
            if (key != class_3675.field_16237) return key;
        }
        return null;
    }

    /**
     * A player pressing (down) or releasing (up) a key: a press counts once for wasPressed and holds the
     * mapping until released. Returns the mappings reached (empty when the name means none).
     */
    public static List<class_304> hostPress(String name, boolean down) {
        List<class_304> found = hostFind(name);
        for (class_304 binding : found) {
            if (down && !binding.pressed) binding.timesPressed++;
            binding.pressed = down;
        }
        return found;
    }
}
