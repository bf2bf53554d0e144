// Stand-in for Minecraft's EntityRendererProvider (Yarn client.render.entity.EntityRendererFactory).
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1309> {
    class_922<T, ?> create(class_5618 context);

    class class_5618 {
        private final class_918 itemRenderer;
        private final class_759 heldItemRenderer;

        public class_5618(class_918 itemRenderer, class_759 heldItemRenderer) {
            this.itemRenderer = itemRenderer;
            this.heldItemRenderer = heldItemRenderer;
        }

    }
}
