// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties (Yarn item.FoodComponent): what eating an item gives.
package net.minecraft;

public record class_4174(int hunger, float saturationModifier, boolean alwaysEdible) {
    public int method_19230() { return hunger; }  // getHunger

    public float method_19231() { return saturationModifier; }  // getSaturationModifier
}
