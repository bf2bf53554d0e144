// Stand-in for Minecraft's EntityRendererProvider (Yarn client.render.entity.EntityRendererFactory).
package net.minecraft;

/** Makes the renderer for one entity type (here only living ones are drawn). */
@FunctionalInterface
public interface class_5617<T extends class_1309> {
    /** Host: builds the renderer. */
    class_922<T, ?> create(class_5618 context);

    /** What a renderer is built with: the client's item renderers. */
    class class_5618 {
        private final class_918 itemRenderer;
        private final class_759 heldItemRenderer;

        public class_5618(class_918 itemRenderer, class_759 heldItemRenderer) {
            this.itemRenderer = itemRenderer;
            this.heldItemRenderer = heldItemRenderer;
        }

        /** Host: draws items (held ones, the stake...). */
        public class_918 itemRenderer() { return itemRenderer; }

        /** Host: draws the first-person hands. */
        public class_759 heldItemRenderer() { return heldItemRenderer; }
    }
}
