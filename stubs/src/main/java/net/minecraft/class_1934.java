// Stand-in for Minecraft's net.minecraft.world.level.GameType (Yarn world.GameMode): survival, creative, adventure, spectator.
package net.minecraft;

public enum class_1934 {
    field_9215("survival"),  // SURVIVAL
    field_9220("creative"),  // CREATIVE
    field_9216("adventure"),  // ADVENTURE
    field_9219("spectator");  // SPECTATOR

    private final String name;

    class_1934(String name) { this.name = name; }

    public String method_8381() { return name; }  // getName

    public void method_8382(class_1656 abilities) {  // setAbilities
        boolean creative = this == field_9220;
        boolean spectator = this == field_9219;
        abilities.field_7478 = creative || spectator;
        abilities.field_7477 = creative;
        abilities.field_7480 = creative || spectator;
        abilities.field_7479 = spectator || creative && abilities.field_7479;
        abilities.field_7476 = this == field_9215 || creative;
    }

    /**
     * Null for an unknown name and case ignored; Minecraft matches exactly and falls back to
     * survival.
     */
    public static class_1934 method_8385(String name) {  // byName
        for (class_1934 mode : values()) if (mode.name.equalsIgnoreCase(name)) return mode;
        return null;
    }
}
