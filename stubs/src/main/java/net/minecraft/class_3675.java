// Stand-in for Minecraft's InputConstants (Yarn client.util.InputUtil): keyboard and mouse keys by GLFW code.
package net.minecraft;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class class_3675 {
    private static final Map<String, class_306> BY_TRANSLATION_KEY = new HashMap<>();

    public static final class_306 field_16237 = class_307.field_1668.method_1447(-1);  // UNKNOWN_KEY

    private class_3675() { }

    /**
     * Gives the unknown key for a name it does not hold, where Minecraft throws
     * IllegalArgumentException; only mouse codes 0 to 7 and other codes 32 to 348 are filled in
     * first, and numeric names outside those ranges are not parsed as Minecraft parses them.
     */
    public static class_306 method_15981(String translationKey) {  // fromTranslationKey
        for (class_307 type : class_307.values()) {
            int[] range = type == class_307.field_1672 ? new int[] {0, 7} : new int[] {32, 348};
            for (int code = range[0]; code <= range[1]; code++) type.method_1447(code);
        }
        class_306 key = BY_TRANSLATION_KEY.get(translationKey);
        return key != null ? key : field_16237;
    }

    public enum class_307 {
        field_1668("key.keyboard"),  // KEYSYM
        field_1671("scancode"),  // SCANCODE
        field_1672("key.mouse");  // MOUSE

        private final String prefix;
        private final Map<Integer, class_306> keys = new HashMap<>();

        class_307(String prefix) {
            this.prefix = prefix;
        }

        public class_306 method_1447(int code) {  // createFromCode
            class_306 key = keys.get(code);
            if (key == null) {
                key = new class_306(this, code, prefix + "." + keyName(this, code));
                keys.put(code, key);
                BY_TRANSLATION_KEY.put(key.method_1441(), key);
            }
            return key;
        }
    }

    public static final class class_306 {
        private final class_307 type;
        private final int code;
        private final String translationKey;

        private class_306(class_307 type, int code, String translationKey) {
            this.type = type;
            this.code = code;
            this.translationKey = translationKey;
        }

        public class_307 method_1442() { return type; }  // getCategory

        public int method_1444() { return code; }  // getCode

        public String method_1441() { return translationKey; }  // getTranslationKey

        /**
         * Builds fixed English text in this stub, where Minecraft takes the name from GLFW or the
         * language files.
         */
        public class_2561 method_27445() { return class_2561.method_43470(display(type, code)); }  // getLocalizedText

        @Override
        public String toString() { return translationKey; }
    }

    private static String keyName(class_307 type, int code) {
        if (code == -1) return "unknown";
        if (type == class_307.field_1672) {
            return switch (code) {
                case 0 -> "left";
                case 1 -> "right";
                case 2 -> "middle";
                default -> String.valueOf(code + 1);
            };
        }
        if (type == class_307.field_1671) return String.valueOf(code);
        if ((code >= 'A' && code <= 'Z') || (code >= '0' && code <= '9')) return String.valueOf((char) code).toLowerCase(Locale.ROOT);
        if (code >= 290 && code <= 314) return "f" + (code - 289);
        if (code >= 320 && code <= 329) return "keypad." + (code - 320);
        return switch (code) {
            case 32 -> "space";
            case 39 -> "apostrophe";
            case 44 -> "comma";
            case 45 -> "minus";
            case 46 -> "period";
            case 47 -> "slash";
            case 59 -> "semicolon";
            case 61 -> "equal";
            case 91 -> "left.bracket";
            case 92 -> "backslash";
            case 93 -> "right.bracket";
            case 96 -> "grave.accent";
            case 256 -> "escape";
            case 257 -> "enter";
            case 258 -> "tab";
            case 259 -> "backspace";
            case 260 -> "insert";
            case 261 -> "delete";
            case 262 -> "right";
            case 263 -> "left";
            case 264 -> "down";
            case 265 -> "up";
            case 280 -> "caps.lock";
            case 340 -> "left.shift";
            case 341 -> "left.control";
            case 342 -> "left.alt";
            case 343 -> "left.win";
            case 344 -> "right.shift";
            case 345 -> "right.control";
            case 346 -> "right.alt";
            case 347 -> "right.win";
            default -> String.valueOf(code);
        };
    }

    private static String display(class_307 type, int code) {
        String name = keyName(type, code);
        if (type == class_307.field_1672) return (code <= 2 ? capitalise(name) : "Button " + name) + (code <= 2 ? " Button" : "");
        if (name.length() == 1) return name.toUpperCase(Locale.ROOT);
        if (name.matches("f\\d+")) return name.toUpperCase(Locale.ROOT);
        StringBuilder out = new StringBuilder();
        for (String part : name.split("\\.")) {
            if (out.length() > 0) out.append(' ');
            out.append(capitalise(part));
        }
        return out.toString();
    }

    private static String capitalise(String word) {
        return word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }
}
