// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour (Yarn block.AbstractBlock).
package net.minecraft;

public abstract class class_4970 {
    protected final boolean collidable;

    protected class_4970(class_2251 settings) {
        this.collidable = settings.collidable;
    }

    /**
     * Gives a full cube when collidable, unlike Minecraft, which returns the block's outline shape
     * for that state and position.
     */
    public net.minecraft.class_265 method_9549(net.minecraft.class_2680 a0, net.minecraft.class_1922 a1, net.minecraft.class_2338 a2, net.minecraft.class_3726 a3) {  // getCollisionShape
        return collidable ? class_265.FULL : class_265.EMPTY;
    }

    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }  // getFluidState

    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }  // getRenderType

    public static class class_2251 {
        boolean collidable = true;

        public static class_2251 method_9637() { return new class_2251(); }  // create

        public class_2251 method_9634() {  // noCollision
            collidable = false;
            return this;
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        /**
         * Is true only for the one block tested here, whereas Minecraft reports air for every
         * block whose settings mark it as air, such as the cave and void variants.
         */
        public boolean method_26215() { return owner == class_2246.field_10124; }  // isAir

        public boolean method_27852(class_2248 block) { return owner == block; }  // isOf

        public net.minecraft.class_2464 method_26217() { return owner.method_9604((class_2680) this); }  // getRenderType

        public net.minecraft.class_3610 method_26227() { return owner.method_9545((class_2680) this); }  // getFluidState
    }
}
