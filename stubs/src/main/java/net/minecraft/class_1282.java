// Stand-in for Minecraft's net.minecraft.world.damagesource.DamageSource (Yarn entity.damage.DamageSource).
package net.minecraft;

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

    public class_1282(class_6880<class_8110> type, class_1297 attacker) {
        this(type, attacker, attacker);
    }

    public class_1282(class_6880<class_8110> type) {
        this(type, null, null);
    }

    public class_1297 method_5526() { return source; }  // getSource

    public class_1297 method_5529() { return attacker; }  // getAttacker

    public class_8110 method_48793() { return type.comp_349(); }  // getType

    public String method_5525() { return type.comp_349().msgId(); }  // getName

    public boolean method_48789(class_6862<class_8110> tag) {  // isIn
        return tag != null && type.method_40220(tag);
    }

    public boolean method_49708(class_5321<class_8110> key) {  // isOf
        return key != null && type.method_40225(key);
    }

    public String typeId() {
        return type.method_40230().map(k -> k.method_29177().toString()).orElse(method_5525());
    }

    /**
     * Prints the registry key id when the type has one, where Minecraft prints the type's message
     * id.
     */
    @Override
    public String toString() { return "DamageSource (" + typeId() + ")"; }
}
