// Stand-in for Minecraft's net.minecraft.client.renderer.entity.player.PlayerRenderer (Yarn client.render.entity.PlayerEntityRenderer).
package net.minecraft;

public class class_1007 extends net.minecraft.class_922<class_742, class_591<class_742>> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591<>(class_5607.method_32110(class_591.mesh(slim), 64, 64).method_32109(), slim), class_742::method_3117);
    }

    public void method_23205(net.minecraft.class_4587 a0, net.minecraft.class_4597 a1, int a2, net.minecraft.class_742 a3, net.minecraft.class_630 a4, net.minecraft.class_630 a5) {  // renderArm
        // Unlike Minecraft, which first applies the player's model pose and also clears sneaking
        // and leaning before setting angles, this stub only zeroes the swing progress.
        class_591<class_742> model = method_4038();
        model.handSwingProgress = 0f;
        model.method_2819(a3, 0f, 0f, 0f, 0f, 0f);
        a4.field_3654 = 0f;
        a4.method_22698(a0, a1.getBuffer(class_1921.method_23578(a3.method_3117())), a2, class_4608.field_21444);
        a5.field_3654 = 0f;
        a5.method_22698(a0, a1.getBuffer(class_1921.method_23580(a3.method_3117())), a2, class_4608.field_21444);
    }

    public void renderRightArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        method_23205(matrices, vertexConsumers, light, player, method_4038().field_3401, method_4038().rightSleeve);
    }

    public void renderLeftArm(class_4587 matrices, class_4597 vertexConsumers, int light, class_742 player) {
        method_23205(matrices, vertexConsumers, light, player, method_4038().field_27433, method_4038().leftSleeve);
    }
}
