// Stand-in for Minecraft's net.minecraft.client.renderer.ItemInHandRenderer (Yarn client.render.item.HeldItemRenderer).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class class_759 {
    private final class_310 client;
    private final class_918 itemRenderer;
    private final Function<class_742, class_1007> playerRenderers;
    private final List<String> lastFrame = new ArrayList<>();

    public class_759(class_310 client, class_918 itemRenderer, Function<class_742, class_1007> playerRenderers) {
        this.client = client;
        this.itemRenderer = itemRenderer;
        this.playerRenderers = playerRenderers;
    }

    public void method_22976(float a0, net.minecraft.class_4587 a1, net.minecraft.class_4597.class_4598 a2, net.minecraft.class_746 a3, int a4) {  // renderItem
        float swing = class_922.swingProgress(a3, a0);
        class_1268 swingingHand = a3.field_6266 == null ? class_1268.field_5808 : a3.field_6266;
        float pitch = a3.field_6004 + (a3.method_36455() - a3.field_6004) * a0;
        // Equip progress is always passed as 0, so items never dip while being switched. Minecraft
        // lerps each hand's equip progress between frames.
        method_3228(a3, a0, pitch, class_1268.field_5808, swingingHand == class_1268.field_5808 ? swing : 0f, a3.method_6047(), 0f, a1, a2, a4);
        class_1799 offHand = a3.method_6079();
        if (!offHand.method_7960()) {
            method_3228(a3, a0, pitch, class_1268.field_5810, swingingHand == class_1268.field_5810 ? swing : 0f, offHand, 0f, a1, a2, a4);
        }
        a2.method_22993();
    }

    /**
     * Moves every held item by the same lift and tilt, with none of Minecraft's special handling
     * for maps, crossbows, bows, tridents, eating or drinking.
     */
    public void method_3228(net.minecraft.class_742 a0, float a1, float a2, net.minecraft.class_1268 a3, float a4, net.minecraft.class_1799 a5, float a6, net.minecraft.class_4587 a7, net.minecraft.class_4597 a8, int a9) {  // renderFirstPersonItem
        boolean mainHand = a3 == class_1268.field_5808;
        class_1306 arm = mainHand ? a0.method_6068() : a0.method_6068().method_5928();
        a7.method_22903();
        if (a5.method_7960()) {
            if (mainHand && !a0.method_5767()) {
                method_3219(a7, a8, a9, a6, a4, arm);
            }
        } else {
            float side = arm == class_1306.field_6183 ? 1f : -1f;
            float lift = (float) Math.sin(a4 * Math.PI);
            a7.method_46416(side * 0.56f, -0.52f + a6 * -0.6f + lift * 0.1f, -0.72f - lift * 0.2f);
            a7.method_22907(class_7833.field_40714.rotationDegrees(-lift * 40f));
            class_811 context = arm == class_1306.field_6183 ? class_811.field_4322 : class_811.field_4321;
            itemRenderer.method_23177(a0, a5, context, arm == class_1306.field_6182, a7, a8, a0.method_37908(), a9,
                class_4608.field_21444, a0.method_5628());
            lastFrame.add("item " + (mainHand ? "main_hand " : "off_hand ") + class_7923.field_41178.method_10221(a5.method_7909()));
        }
        a7.method_22909();
    }

    private void method_3219(net.minecraft.class_4587 a0, net.minecraft.class_4597 a1, int a2, float a3, float a4, net.minecraft.class_1306 a5) {  // renderArmHoldingItem
        class_746 player = client.field_1724;
        if (player == null) return;
        float side = a5 == class_1306.field_6183 ? 1f : -1f;
        float lift = (float) Math.sin(a4 * Math.PI);
        a0.method_22903();
        a0.method_46416(side * 0.64f, -0.6f + a3 * -0.6f + lift * 0.15f, -0.72f - lift * 0.3f);
        a0.method_22907(class_7833.field_40716.rotationDegrees(side * 45f));
        a0.method_22907(class_7833.field_40718.rotationDegrees(side * lift * -20f));
        class_1007 renderer = playerRenderers.apply(player);
        lastFrame.add(a5 == class_1306.field_6183 ? "arm right" : "arm left");
        if (renderer != null) {
            if (a5 == class_1306.field_6183) renderer.renderRightArm(a0, a1, a2, player);
            else renderer.renderLeftArm(a0, a1, a2, player);
        }
        a0.method_22909();
    }

    public List<String> lastFrame() { return lastFrame; }

    public void beginFrame() { lastFrame.clear(); }
}
