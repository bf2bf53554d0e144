// Stand-in for Minecraft's net.minecraft.world.level.LevelAccessor (Yarn world.WorldAccess).
package net.minecraft;

public interface class_1936 extends class_1924, class_4538, class_1945 {
    void method_8396(net.minecraft.class_1657 a0, net.minecraft.class_2338 a1, net.minecraft.class_3414 a2, net.minecraft.class_3419 a3, float a4, float a5);  // playSound

    void method_8406(net.minecraft.class_2394 a0, double a1, double a2, double a3, double a4, double a5, double a6);  // addParticle
}
