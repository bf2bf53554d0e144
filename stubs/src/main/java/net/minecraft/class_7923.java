// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (Yarn registry.Registries).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Backs each registry with plain maps and reads tag membership lazily from tag JSON on the
 * classpath, where Minecraft binds tags from loaded data packs.
 */
public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new MapRegistry<>(class_7924.SOUND_EVENT, "sound_events");  // SOUND_EVENT
    public static final class_2378<class_3611> field_41173 = new MapRegistry<>(class_7924.FLUID, "fluids");  // FLUID
    public static final class_2378<class_1291> field_41174 = new MapRegistry<>(class_7924.MOB_EFFECT, "mob_effects");  // STATUS_EFFECT
    public static final class_2378<class_2248> field_41175 = new MapRegistry<>(class_7924.BLOCK, "blocks");  // BLOCK
    public static final class_2378<class_1299<?>> field_41177 = new MapRegistry<>(class_7924.field_41266, "entity_types");  // ENTITY_TYPE
    public static final class_2378<class_1792> field_41178 = new MapRegistry<>(class_7924.ITEM, "items");  // ITEM

    static {
        Object[] vanilla = {class_3612.field_15906, class_2246.field_10124, class_1802.field_8107, class_3417.field_14581};
    }
}

class MapRegistry<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final String tagDir;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();
    private final Map<class_2960, Set<class_2960>> vanillaTags = new HashMap<>();
    private final Map<class_2960, Set<class_2960>> tags = new HashMap<>();

    MapRegistry(class_5321<? extends class_2378<T>> key, String tagDir) {
        this.key = key;
        this.tagDir = tagDir;
    }

    @Override
    public <V extends T> V register(class_2960 id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id);
        byId.put(id, new class_6880.class_6883<>(this, class_5321.method_29179(key, id), value));
        ids.put(value, id);
        return value;
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = byId.get(id);
        // An unknown id gives null here even for items, blocks, fluids and entity types, where
        // Minecraft's defaulted registries return their default entry.
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public class_2960 method_10221(T value) { return ids.get(value); }

    @Override
    public class_6880.class_6883<T> method_40290(class_5321<T> k) {
        class_6880.class_6883<T> entry = byId.get(k.method_29177());
        if (entry == null) throw new IllegalStateException("Missing key in " + key + ": " + k);
        return entry;
    }

    @Override
    public boolean isIn(class_6862<T> tag, T value) {
        class_2960 id = ids.get(value);
        return id != null && tag(tag.id()).contains(id);
    }

    void vanillaTag(String tag, String... values) {
        Set<class_2960> set = vanillaTags.computeIfAbsent(new class_2960(tag), t -> new HashSet<>());
        for (String v : values) set.add(new class_2960(v));
    }

    private synchronized Set<class_2960> tag(class_2960 tag) {
        Set<class_2960> known = tags.get(tag);
        if (known != null) return known;
        Set<class_2960> set = new HashSet<>(vanillaTags.getOrDefault(tag, Set.of()));
        tags.put(tag, set);
        // Every classpath file at this path is merged, and "#" entries are expanded recursively,
        // with each result cached per tag.
        String path = "data/" + tag.method_12836() + "/tags/" + tagDir + "/" + tag.method_12832() + ".json";
        try {
            for (URL url : Collections.list(MapRegistry.class.getClassLoader().getResources(path))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values")) {
                        String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (v.startsWith("#")) set.addAll(tag(new class_2960(v.substring(1))));
                        else set.add(new class_2960(v));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + tag + " of " + key, e);
        }
        return set;
    }
}
