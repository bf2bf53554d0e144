// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (Yarn entity.damage.DamageSource).
package net.minecraft;

/**
 * One cause of damage: its damage type (a registry holder, so it has an id and tags), the entity that hit directly
 * (the arrow) and the entity to blame (the archer).
 */
public class class_1282 {
    private final class_6880<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;
    private final class_243 position;

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker, class_243 position) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
        this.position = position;
    }

    public class_1282(class_6880<class_8110> type, class_1297 source, class_1297 attacker) {
        this(type, source, attacker, null);
    }

    public class_1282(class_6880<class_8110> type, class_243 position) {
        this(type, null, null, position);
    }

    /** Damage dealt directly by [attacker]. */
    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    /** The entity that hit directly (the arrow, or the attacker itself). */
    public class_1297 method_5526() { return source; }  // getSource

    /** The entity to blame. */
    public class_1297 method_5529() { return attacker; }  // getAttacker

    public class_243 method_5510() {  // getPosition
        if (position != null) return position;
        return source == null ? null : source.method_19538();
    }

    public class_6880<class_8110> method_48792() { return type; }  // getTypeRegistryEntry

    public class_8110 method_48793() { return type.comp_349(); }  // getType

    /** The damage type's message id (death.attack.<id>). */
    public String method_5525() { return type.comp_349().msgId(); }  // getName

    public boolean method_48789(class_6862<class_8110> tag) {  // isIn
        return tag != null && type.method_40220(tag);
    }

    public boolean method_49708(class_5321<class_8110> key) {  // isOf
        return key != null && type.method_40225(key);
    }

    /** The damage type's id, as the host prints it ("minecraft:player_attack"). */
    public String typeId() {
        return type.method_40230().map(k -> k.method_29177().toString()).orElse(method_5525());
    }

    /** "Dev was slain by Zombie": the death message players see for [killed]. */
    public class_2561 method_5506(class_1309 killed) {  // getDeathMessage
        String key = "death.attack." + method_5525();
        if (attacker != null) return class_2561.method_43469(key + ".player", killed.method_5476(), attacker.method_5476());
        return class_2561.method_43469(key, killed.method_5476());
    }

    @Override
    public String toString() { return "DamageSource (" + typeId() + ")"; }
}
