// Stand-in for Minecraft's net.minecraft.world.item.SwordItem (Yarn item.SwordItem).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

/**
 * Unlike Minecraft's sword, postHit is not overridden, so a hit returns false and costs no
 * durability.
 */
public class class_1829 extends net.minecraft.class_1831 {
    private final float attackDamage;
    private final float attackSpeed;

    public class_1829(class_1834 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        this.attackDamage = attackDamage + material.attackDamage;
        this.attackSpeed = attackSpeed;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {  // getAttributeModifiers
        if (slot != class_1304.field_6173) return super.method_7844(slot);
        return ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
    }
}
