// Stand-in for Minecraft's RegistryAccess (Yarn registry.DynamicRegistryManager): the built-in registries and the damage types.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class class_5455 {
    /**
     * Holds a fixed handful of vanilla damage types with their message ids and exhaustion, where
     * Minecraft loads every damage type from its data packs.
     */
    private static final String[][] VANILLA_DAMAGE = {
        {"generic", "generic", "0"}, {"generic_kill", "genericKill", "0"}, {"player_attack", "player", "0.1"},
        {"mob_attack", "mob", "0.1"}, {"mob_projectile", "mob", "0.1"}, {"arrow", "arrow", "0.1"}, {"thrown", "thrown", "0.1"}, {"trident", "trident", "0.1"},
        {"in_fire", "inFire", "0.1"}, {"on_fire", "onFire", "0"}, {"lava", "lava", "0.1"}, {"fall", "fall", "0"},
        {"drown", "drown", "0"}, {"starve", "starve", "0"}, {"magic", "magic", "0"}, {"indirect_magic", "indirectMagic", "0"},
        {"wither", "wither", "0"}, {"out_of_world", "outOfWorld", "0"}, {"in_wall", "inWall", "0"},
    };
    private static final Pattern DAMAGE_FILE = Pattern.compile("data/([a-z0-9_.-]+)/damage_type/([a-z0-9/._-]+)\\.json");
    private static class_5455 shared;

    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    private class_5455() {
        registries.put(class_7924.SOUND_EVENT, class_7923.field_41172);
        registries.put(class_7924.FLUID, class_7923.field_41173);
        registries.put(class_7924.MOB_EFFECT, class_7923.field_41174);
        registries.put(class_7924.BLOCK, class_7923.field_41175);
        registries.put(class_7924.field_41266, class_7923.field_41177);
        registries.put(class_7924.ITEM, class_7923.field_41178);
        registries.put(class_7924.field_42534, damageTypes());
    }

    /**
     * Returns one instance for the whole process, unlike Minecraft, where each world or connection
     * has its own registry manager.
     */
    public static synchronized class_5455 shared() {
        if (shared == null) shared = new class_5455();
        return shared;
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> a0) {  // get
        class_2378<E> registry = (class_2378<E>) registries.get(a0);
        if (registry == null) throw new IllegalStateException("Missing registry: " + a0);
        return registry;
    }

    private static class_2378<class_8110> damageTypes() {
        MapRegistry<class_8110> registry = new MapRegistry<>(class_7924.field_42534, "damage_type");
        for (String[] v : VANILLA_DAMAGE) registry.register(new class_2960(v[0]), new class_8110(v[1], Float.parseFloat(v[2])));
        registry.vanillaTag("is_fire", "in_fire", "on_fire", "lava");
        registry.vanillaTag("bypasses_invulnerability", "out_of_world", "generic_kill");
        registry.vanillaTag("bypasses_armor", "on_fire", "in_wall", "drown", "generic", "wither", "starve", "fall", "magic",
                "indirect_magic", "out_of_world", "generic_kill");
        // Adds every damage_type JSON found under data/ on the classpath, but reads only
        // message_id and exhaustion. Minecraft also reads scaling, effects and the death message
        // type.
        for (String name : dataFiles()) {
            Matcher m = DAMAGE_FILE.matcher(name);
            if (!m.matches()) continue;
            try (Reader in = new InputStreamReader(class_5455.class.getClassLoader().getResource(name).openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                registry.register(new class_2960(m.group(1), m.group(2)), new class_8110(json.get("message_id").getAsString(),
                        json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0f));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + name, e);
            }
        }
        return registry;
    }

    public static Set<String> dataFiles() {
        Set<String> names = new LinkedHashSet<>();
        try {
            for (URL root : Collections.list(class_5455.class.getClassLoader().getResources("data"))) {
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = new JarFile(((JarURLConnection) root.openConnection()).getJarFileURL().toURI().getPath())) {
                        for (JarEntry e : Collections.list(jar.entries())) if (e.getName().startsWith("data/")) names.add(e.getName());
                    }
                } else if (root.getProtocol().equals("file")) {
                    Path dir = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(dir)) {
                        files.filter(Files::isRegularFile).forEach(f -> names.add("data/" + dir.relativize(f).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list the data files", e);
        }
        return names;
    }
}
