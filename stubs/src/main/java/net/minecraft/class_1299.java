// Stand-in for Minecraft's net.minecraft.world.entity.EntityType (Yarn entity.EntityType).
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_1299<T extends class_1297> {
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);  // create
    }

    /**
     * Holds only the types declared in this class, keyed by their full id, while Minecraft's
     * registry has every entity type.
     */
    private static final Map<String, class_1299<?>> BY_ID = new LinkedHashMap<>();

    private final class_2960 id;
    private final class_4049<T> factory;
    private final float width;
    private final float height;
    private final class_1310 group;
    private final Map<class_1320, Double> attributes;

    private class_1299(class_2960 id, class_4049<T> factory, float width, float height, class_1310 group,
                       Map<class_1320, Double> attributes) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.group = group;
        this.attributes = Collections.unmodifiableMap(attributes);
    }

    private static final class_1310 UNDEAD = class_1310.field_6289;

    public static final class_1299<class_1657> field_6097 = make("player", null, 0.6f, 1.8f, null, player());  // PLAYER
    public static final class_1299<class_1542> field_6052 = make("item", class_1542::new, 0.25f, 0.25f, null, null);  // ITEM
    public static final class_1299<class_1667> field_6122 = make("arrow", class_1667::new, 0.5f, 0.5f, null, null);  // ARROW
    public static final class_1299<class_1679> field_6135 = make("spectral_arrow", class_1679::new, 0.5f, 0.5f, null, null);  // SPECTRAL_ARROW

    public static final class_1299<class_1429> field_6042 = make("polar_bear", class_1429::new, 1.4f, 1.4f, null, mob(30, 0.25, 6));  // POLAR_BEAR
    public static final class_1299<class_1588> field_6046 = make("creeper", class_1588::new, 0.6f, 1.7f, null, mob(20, 0.25, 2));  // CREEPER
    public static final class_1299<class_1427> field_6047 = make("snow_golem", class_1427::new, 0.7f, 1.9f, null, mob(4, 0.2, -1));  // SNOW_GOLEM
    public static final class_1299<class_1496> field_6048 = make("zombie_horse", class_1496::new, 1.3965f, 1.6f, UNDEAD, mob(15, 0.2, -1));  // ZOMBIE_HORSE
    public static final class_1299<class_1642> field_6050 = make("zombified_piglin", class_1642::new, 0.6f, 1.95f, UNDEAD, mob(20, 0.23, 5));  // ZOMBIFIED_PIGLIN
    public static final class_1299<class_1642> field_6051 = make("zombie", class_1642::new, 0.6f, 1.95f, UNDEAD, mob(20, 0.23, 3));  // ZOMBIE
    public static final class_1299<class_1642> field_6054 = make("zombie_villager", class_1642::new, 0.6f, 1.95f, UNDEAD, mob(20, 0.23, 3));  // ZOMBIE_VILLAGER
    public static final class_1299<class_1493> field_6055 = make("wolf", class_1493::new, 0.6f, 0.85f, null, mob(8, 0.3, 2));  // WOLF
    public static final class_1299<class_1496> field_6057 = make("mule", class_1496::new, 1.3965f, 1.6f, null, mob(15, 0.175, -1));  // MULE
    public static final class_1299<class_1588> field_6059 = make("vex", class_1588::new, 0.4f, 0.8f, null, mob(14, 0.3, 4));  // VEX
    public static final class_1299<class_1422> field_6062 = make("pufferfish", class_1422::new, 0.7f, 0.7f, null, mob(3, 0.7, -1));  // PUFFERFISH
    public static final class_1299<class_1588> field_6065 = make("illusioner", class_1588::new, 0.6f, 1.95f, null, mob(32, 0.5, 2));  // ILLUSIONER
    public static final class_1299<class_1496> field_6067 = make("donkey", class_1496::new, 1.3965f, 1.5f, null, mob(15, 0.175, -1));  // DONKEY
    public static final class_1299<class_1588> field_6069 = make("slime", class_1588::new, 1.04f, 1.04f, null, mob(4, 0.3, 2));  // SLIME
    public static final class_1299<class_1422> field_6070 = make("cod", class_1422::new, 0.5f, 0.3f, null, mob(3, 0.7, -1));  // COD
    public static final class_1299<class_1642> field_6071 = make("husk", class_1642::new, 0.6f, 1.95f, UNDEAD, mob(20, 0.23, 3));  // HUSK
    public static final class_1299<class_1422> field_6073 = make("salmon", class_1422::new, 0.7f, 0.4f, null, mob(3, 0.7, -1));  // SALMON
    public static final class_1299<class_1496> field_6074 = make("llama", class_1496::new, 0.9f, 1.87f, null, mob(22, 0.175, -1));  // LLAMA
    public static final class_1299<class_1496> field_6075 = make("skeleton_horse", class_1496::new, 1.3965f, 1.6f, UNDEAD, mob(15, 0.2, -1));  // SKELETON_HORSE
    public static final class_1299<class_1547> field_6076 = make("wither_skeleton", class_1547::new, 0.7f, 2.4f, UNDEAD, mob(20, 0.25, 4));  // WITHER_SKELETON
    public static final class_1299<class_1646> field_6077 = make("villager", class_1646::new, 0.6f, 1.95f, null, mob(20, 0.5, -1));  // VILLAGER
    public static final class_1299<class_1588> field_6078 = make("phantom", class_1588::new, 0.9f, 0.5f, UNDEAD, mob(20, 0.7, 2));  // PHANTOM
    public static final class_1299<class_1588> field_6079 = make("spider", class_1588::new, 1.4f, 0.9f, null, mob(16, 0.3, 2));  // SPIDER
    public static final class_1299<class_1429> field_6081 = make("ocelot", class_1429::new, 0.6f, 0.7f, null, mob(10, 0.3, 3));  // OCELOT
    public static final class_1299<class_1588> field_6084 = make("cave_spider", class_1588::new, 0.7f, 0.5f, null, mob(12, 0.3, 2));  // CAVE_SPIDER
    public static final class_1299<class_1429> field_6085 = make("cow", class_1429::new, 0.9f, 1.4f, null, mob(10, 0.2, -1));  // COW
    public static final class_1299<class_1588> field_6086 = make("elder_guardian", class_1588::new, 1.9975f, 1.9975f, null, mob(80, 0.3, 8));  // ELDER_GUARDIAN
    public static final class_1299<class_1480> field_6087 = make("dolphin", class_1480::new, 0.9f, 0.6f, null, mob(10, 1.2, 3));  // DOLPHIN
    public static final class_1299<class_1588> field_6090 = make("evoker", class_1588::new, 0.6f, 1.95f, null, mob(24, 0.5, 2));  // EVOKER
    public static final class_1299<class_1588> field_6091 = make("enderman", class_1588::new, 0.6f, 2.9f, null, mob(40, 0.3, 7));  // ENDERMAN
    public static final class_1299<class_1429> field_6093 = make("pig", class_1429::new, 0.9f, 0.9f, null, mob(10, 0.25, -1));  // PIG
    public static final class_1299<class_1547> field_6098 = make("stray", class_1547::new, 0.6f, 1.99f, UNDEAD, mob(20, 0.25, 2));  // STRAY
    public static final class_1299<class_1588> field_6099 = make("blaze", class_1588::new, 0.6f, 1.8f, null, mob(20, 0.23, 6));  // BLAZE
    public static final class_1299<class_1588> field_6102 = make("magma_cube", class_1588::new, 1.04f, 1.04f, null, mob(4, 0.2, 3));  // MAGMA_CUBE
    public static final class_1299<class_1321> field_6104 = make("parrot", class_1321::new, 0.5f, 0.9f, null, mob(6, 0.2, -1));  // PARROT
    public static final class_1299<class_1588> field_6105 = make("pillager", class_1588::new, 0.6f, 1.95f, null, mob(24, 0.35, 5));  // PILLAGER
    public static final class_1299<class_1588> field_6107 = make("ghast", class_1588::new, 4.0f, 4.0f, null, mob(10, 0.7, -1));  // GHAST
    public static final class_1299<class_1308> field_6108 = make("bat", class_1308::new, 0.5f, 0.9f, null, mob(6, 0.7, -1));  // BAT
    public static final class_1299<class_1588> field_6109 = make("shulker", class_1588::new, 1.0f, 1.0f, null, mob(30, 0.0, -1));  // SHULKER
    public static final class_1299<class_1422> field_6111 = make("tropical_fish", class_1422::new, 0.5f, 0.4f, null, mob(3, 0.7, -1));  // TROPICAL_FISH
    public static final class_1299<class_1429> field_6113 = make("turtle", class_1429::new, 1.2f, 0.4f, null, mob(30, 0.25, -1));  // TURTLE
    public static final class_1299<class_1480> field_6114 = make("squid", class_1480::new, 0.8f, 0.8f, null, mob(10, 0.7, -1));  // SQUID
    public static final class_1299<class_1472> field_6115 = make("sheep", class_1472::new, 0.9f, 1.3f, null, mob(8, 0.23, -1));  // SHEEP
    public static final class_1299<class_1588> field_6116 = make("ender_dragon", class_1588::new, 16.0f, 8.0f, null, mob(200, 0.7, 10));  // ENDER_DRAGON
    public static final class_1299<class_1588> field_6117 = make("vindicator", class_1588::new, 0.6f, 1.95f, null, mob(24, 0.35, 5));  // VINDICATOR
    public static final class_1299<class_1588> field_6118 = make("guardian", class_1588::new, 0.85f, 0.85f, null, mob(30, 0.5, 6));  // GUARDIAN
    public static final class_1299<class_1588> field_6119 = make("wither", class_1588::new, 0.9f, 3.5f, UNDEAD, mob(300, 0.6, 2));  // WITHER
    public static final class_1299<class_1642> field_6123 = make("drowned", class_1642::new, 0.6f, 1.95f, UNDEAD, mob(20, 0.23, 3));  // DROWNED
    public static final class_1299<class_1588> field_6125 = make("silverfish", class_1588::new, 0.4f, 0.3f, null, mob(8, 0.25, 1));  // SILVERFISH
    public static final class_1299<class_1588> field_6128 = make("endermite", class_1588::new, 0.4f, 0.3f, null, mob(8, 0.25, 2));  // ENDERMITE
    public static final class_1299<class_1429> field_6132 = make("chicken", class_1429::new, 0.4f, 0.7f, null, mob(4, 0.25, -1));  // CHICKEN
    public static final class_1299<class_1588> field_6134 = make("ravager", class_1588::new, 1.95f, 2.2f, null, mob(100, 0.3, 12));  // RAVAGER
    public static final class_1299<class_1547> field_6137 = make("skeleton", class_1547::new, 0.6f, 1.99f, UNDEAD, mob(20, 0.25, 2));  // SKELETON
    public static final class_1299<class_1496> field_6139 = make("horse", class_1496::new, 1.3965f, 1.6f, null, mob(22, 0.225, -1));  // HORSE
    public static final class_1299<class_1429> field_6140 = make("rabbit", class_1429::new, 0.4f, 0.5f, null, mob(3, 0.3, -1));  // RABBIT
    public static final class_1299<class_1429> field_6143 = make("mooshroom", class_1429::new, 0.9f, 1.4f, null, mob(10, 0.2, -1));  // MOOSHROOM
    public static final class_1299<class_1588> field_6145 = make("witch", class_1588::new, 0.6f, 1.95f, null, mob(26, 0.25, 2));  // WITCH
    public static final class_1299<class_1429> field_6146 = make("panda", class_1429::new, 1.3f, 1.25f, null, mob(20, 0.15, 6));  // PANDA
    public static final class_1299<class_1439> field_6147 = make("iron_golem", class_1439::new, 1.4f, 2.7f, null, mob(100, 0.25, 15));  // IRON_GOLEM
    public static final class_1299<class_1451> field_16281 = make("cat", class_1451::new, 0.6f, 0.7f, null, mob(10, 0.3, 3));  // CAT
    public static final class_1299<class_3989> field_17713 = make("wandering_trader", class_3989::new, 0.6f, 1.95f, null, mob(20, 0.5, -1));  // WANDERING_TRADER
    public static final class_1299<class_1496> field_17714 = make("trader_llama", class_1496::new, 0.9f, 1.87f, null, mob(22, 0.175, -1));  // TRADER_LLAMA
    public static final class_1299<class_1429> field_17943 = make("fox", class_1429::new, 0.6f, 0.7f, null, mob(10, 0.3, 2));  // FOX
    public static final class_1299<class_1429> field_20346 = make("bee", class_1429::new, 0.7f, 0.6f, null, mob(10, 0.3, 2));  // BEE
    public static final class_1299<class_1429> field_21973 = make("hoglin", class_1429::new, 1.3965f, 1.4f, null, mob(40, 0.3, 6));  // HOGLIN
    public static final class_1299<class_1588> field_22281 = make("piglin", class_1588::new, 0.6f, 1.95f, null, mob(16, 0.35, 5));  // PIGLIN
    public static final class_1299<class_1429> field_23214 = make("strider", class_1429::new, 0.9f, 1.7f, null, mob(20, 0.175, -1));  // STRIDER
    public static final class_1299<class_1588> field_23696 = make("zoglin", class_1588::new, 1.3965f, 1.4f, UNDEAD, mob(40, 0.3, 6));  // ZOGLIN
    public static final class_1299<class_1588> field_25751 = make("piglin_brute", class_1588::new, 0.6f, 1.95f, null, mob(50, 0.35, 7));  // PIGLIN_BRUTE
    public static final class_1299<class_1429> field_28315 = make("axolotl", class_1429::new, 0.75f, 0.42f, null, mob(14, 1.0, 2));  // AXOLOTL
    public static final class_1299<class_1480> field_28402 = make("glow_squid", class_1480::new, 0.8f, 0.8f, null, mob(10, 0.7, -1));  // GLOW_SQUID
    public static final class_1299<class_1429> field_30052 = make("goat", class_1429::new, 0.9f, 1.3f, null, mob(10, 0.2, 2));  // GOAT
    public static final class_1299<class_1429> field_37419 = make("frog", class_1429::new, 0.5f, 0.5f, null, mob(10, 1.0, 10));  // FROG
    public static final class_1299<class_1422> field_37420 = make("tadpole", class_1422::new, 0.4f, 0.3f, null, mob(6, 1.0, -1));  // TADPOLE
    public static final class_1299<class_1588> field_38095 = make("warden", class_1588::new, 0.9f, 2.9f, null, mob(500, 0.3, 30));  // WARDEN
    public static final class_1299<class_1314> field_38384 = make("allay", class_1314::new, 0.35f, 0.6f, null, mob(20, 0.1, 2));  // ALLAY
    public static final class_1299<class_1496> field_40116 = make("camel", class_1496::new, 1.7f, 2.375f, null, mob(32, 0.09, -1));  // CAMEL
    public static final class_1299<class_1429> field_42622 = make("sniffer", class_1429::new, 1.9f, 1.75f, null, mob(14, 0.1, -1));  // SNIFFER

    private static <T extends class_1297> class_1299<T> make(String path, class_4049<T> factory, float width, float height,
                                                           class_1310 group, Map<class_1320, Double> attributes) {
        class_2960 id = new class_2960("minecraft", path);
        class_1299<T> type = new class_1299<>(id, factory, width, height, group,
                attributes == null ? new LinkedHashMap<>() : attributes);
        BY_ID.put(id.toString(), type);
        return type;
    }

    private static Map<class_1320, Double> living(double health, double speed, double attack) {
        Map<class_1320, Double> map = new LinkedHashMap<>();
        map.put(class_5134.field_23716, health);
        map.put(class_5134.field_23719, speed);
        map.put(class_5134.field_23724, 0.0);
        if (attack >= 0) map.put(class_5134.field_23721, attack);
        return map;
    }

    private static Map<class_1320, Double> player() {
        Map<class_1320, Double> map = living(20, 0.1, 1);
        map.put(class_5134.field_23723, 4.0);
        return map;
    }

    private static Map<class_1320, Double> mob(double health, double speed, double attack) {
        return living(health, speed, attack);
    }

    /**
     * Adds the minecraft namespace to an id without a colon, so "pig" and "minecraft:pig" find the
     * same type; any type not declared above gives an empty Optional.
     */
    public static Optional<class_1299<?>> method_5898(String id) {  // get
        String key = id.indexOf(':') >= 0 ? id : "minecraft:" + id;
        return Optional.ofNullable(BY_ID.get(key));
    }

    public static class_2960 method_5890(class_1299<?> type) { return type.id; }  // getId

    public T method_5883(class_1937 world) {  // create
        return factory == null ? null : factory.create(this, world);
    }

    /**
     * Unlike Minecraft, also records an English name for the key in class_2561.LANGUAGE if none is
     * there, built by class_1297.englishName: "zombie_villager" gives
     * "entity.minecraft.zombie_villager" with the name "Zombie Villager".
     */
    public String method_5882() {  // getTranslationKey
        String key = "entity." + id.method_12836() + "." + id.method_12832();
        class_2561.LANGUAGE.putIfAbsent(key, class_1297.englishName(id.method_12832()));
        return key;
    }

    public float method_17685() { return width; }  // getWidth

    public float method_17686() { return height; }  // getHeight

    public class_1310 group() { return group; }

    /**
     * Default attribute values live on the type here, while Minecraft keeps them in a separate
     * default-attribute registry.
     */
    public Map<class_1320, Double> defaultAttributes() { return attributes; }

    /**
     * Reads tag membership from JSON on the classpath rather than from the tags Minecraft loads
     * with its data packs.
     */
    public boolean method_20210(class_6862<class_1299<?>> a0) {  // isIn
        return a0 != null && tagMembers(a0.id()).contains(id.toString());
    }

    @Override
    public String toString() { return id.toString(); }

    private static final Map<class_2960, Set<String>> TAGS = new HashMap<>();

    /**
     * Loads a tag the first time it is asked for and caches it. Only one file per tag id is read,
     * the first one open finds, so same-named tag files are not merged across data packs and the
     * replace flag is not applied. Entries starting with # pull in another tag's members, object
     * entries use their id field, and a missing file gives an empty set.
     */
    static synchronized Set<String> tagMembers(class_2960 tag) {
        Set<String> cached = TAGS.get(tag);
        if (cached != null) return cached;
        Set<String> members = new HashSet<>();
        TAGS.put(tag, members);  // guards against a tag that includes itself
        String resource = "data/" + tag.method_12836() + "/tags/entity_types/" + tag.method_12832() + ".json";
        try (InputStream in = open(resource)) {
            if (in != null) {
                com.google.gson.JsonObject json = com.google.gson.JsonParser
                        .parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (com.google.gson.JsonElement value : json.getAsJsonArray("values")) {
                    String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (entry.startsWith("#")) {
                        members.addAll(tagMembers(new class_2960(entry.substring(1))));
                    } else {
                        members.add(new class_2960(entry).toString());
                    }
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            throw new IllegalStateException("Bad entity type tag " + resource, e);
        }
        return members;
    }

    private static InputStream open(String resource) {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        InputStream in = context == null ? null : context.getResourceAsStream(resource);
        if (in == null) in = class_1299.class.getClassLoader().getResourceAsStream(resource);
        return in;
    }
}
