// Stand-in for Minecraft's net.minecraft.world.entity.animal.AbstractGolem (Yarn entity.passive.GolemEntity).
package net.minecraft;

public class class_1427 extends net.minecraft.class_1314 {
    public class_1427(class_1299<? extends class_1427> type, class_1937 world) {
        super(type, world);
    }
}
