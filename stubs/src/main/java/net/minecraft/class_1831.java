// Stand-in for Minecraft's net.minecraft.world.item.TieredItem (Yarn item.ToolItem).
package net.minecraft;

public class class_1831 extends net.minecraft.class_1792 {
    private final class_1834 material;

    public class_1831(class_1834 material, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
    }

}
