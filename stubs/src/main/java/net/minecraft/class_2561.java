// Stand-in for Minecraft's Component (Yarn text.Text): literal or translatable text with appended siblings and styles.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 extends class_5348 {
    Map<String, String> LANGUAGE = new HashMap<>();

    String method_10851();  // getString

    class_5250 method_27661();  // copy

    static class_5250 method_43469(String a0, Object... a1) { return new class_5250(a0, true, a1); }  // translatable

    static class_5250 method_43470(String a0) { return new class_5250(a0, false, new Object[0]); }  // literal

    static class_5250 method_43471(String a0) { return new class_5250(a0, true, new Object[0]); }  // translatable

    class class_2562 {
        private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

        /**
         * Keeps only the flattened string under text; Minecraft's serializer also writes
         * translation keys, arguments, styles and siblings.
         */
        public static String method_10867(class_2561 a0) {  // toJson
            Map<String, String> json = new HashMap<>();
            json.put("text", a0.method_10851());
            return GSON.toJson(json);
        }

        public static class_5250 method_10877(String a0) {  // fromJson
            com.google.gson.JsonObject json = GSON.fromJson(a0, com.google.gson.JsonObject.class);
            return json == null || !json.has("text") ? null : method_43470(json.get("text").getAsString());
        }
    }
}
