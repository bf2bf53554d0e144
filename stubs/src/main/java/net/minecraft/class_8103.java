// Stand-in for Minecraft's net.minecraft.tags.DamageTypeTags (Yarn registry.tag.DamageTypeTags): damage type tags the game checks.
package net.minecraft;

public interface class_8103 {
    class_6862<class_8110> field_42242 = of("bypasses_invulnerability");  // BYPASSES_INVULNERABILITY
    class_6862<class_8110> field_42246 = of("is_fire");  // IS_FIRE
    class_6862<class_8110> field_42241 = of("bypasses_armor");  // BYPASSES_ARMOR

    private static class_6862<class_8110> of(String path) {
        return class_6862.method_40092(class_7924.field_42534, new class_2960("minecraft", path));
    }
}
