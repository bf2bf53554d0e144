// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSources (Yarn entity.damage.DamageSources): ready-made damage sources.
package net.minecraft;

/**
 * Builds damage sources from minecraft damage types looked up in the given registries.
 */
public class class_8109 {
    private final class_2378<class_8110> types;

    public class_8109(class_5455 registries) {
        this.types = registries.method_30530(class_7924.field_42534);
    }

    private class_6880<class_8110> type(String path) {
        return types.method_40290(class_5321.method_29179(class_7924.field_42534, new class_2960("minecraft", path)));
    }

    public class_1282 method_48795(class_5321<class_8110> key) {  // create
        return new class_1282(types.method_40290(key));
    }

    public class_1282 method_48802(class_1657 attacker) { return new class_1282(type("player_attack"), attacker); }  // playerAttack

    public class_1282 method_48812(class_1309 attacker) { return new class_1282(type("mob_attack"), attacker); }  // mobAttack

    public class_1282 method_48811(class_1297 arrow, class_1297 attacker) { return new class_1282(type("arrow"), arrow, attacker); }  // arrow


    /**
     * Each call gives a new source; Minecraft's DamageSources returns one cached instance.
     */
    public class_1282 method_48817() { return new class_1282(type("on_fire")); }  // onFire

    public class_1282 method_48827() { return new class_1282(type("fall")); }  // fall

    public class_1282 method_48825() { return new class_1282(type("starve")); }  // starve

}
