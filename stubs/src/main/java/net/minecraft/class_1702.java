// Stand-in for Minecraft's net.minecraft.world.food.FoodData (Yarn entity.player.HungerManager).
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustion;
    private int foodTickTimer;
    private int prevFoodLevel = 20;

    public void method_7585(int food, float saturationModifier) {  // add
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0f, foodLevel);
    }

    public void method_7579(class_1792 item, class_1799 stack) {  // eat
        if (!item.method_19263()) return;
        class_4174 food = item.method_19264();
        method_7585(food.method_19230(), food.method_19231());
    }

    /**
     * Ignores difficulty and the natural regeneration game rule, which Minecraft checks before
     * lowering food, healing and starving; starvation here always acts as on normal difficulty,
     * sparing the last point of health.
     */
    public void method_7588(class_1657 player) {  // update
        prevFoodLevel = foodLevel;
        if (exhaustion > 4.0f) {
            exhaustion -= 4.0f;
            if (saturationLevel > 0f) saturationLevel = Math.max(saturationLevel - 1.0f, 0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        if (saturationLevel > 0f && player.method_7317() && foodLevel >= 20) {
            if (++foodTickTimer >= 10) {
                float spent = Math.min(saturationLevel, 6.0f);
                player.method_6025(spent / 6.0f);
                method_7583(spent);
                foodTickTimer = 0;
            }
        } else if (foodLevel >= 18 && player.method_7317()) {
            if (++foodTickTimer >= 80) {
                player.method_6025(1.0f);
                method_7583(6.0f);
                foodTickTimer = 0;
            }
        } else if (foodLevel <= 0) {
            if (++foodTickTimer >= 80) {
                if (player.method_6032() > 1.0f) player.method_5643(player.method_48923().method_48825(), 1.0f);
                foodTickTimer = 0;
            }
        } else {
            foodTickTimer = 0;
        }
    }

    public void method_7583(float exhaustion) {  // addExhaustion
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0f);
    }

    public int method_7586() { return foodLevel; }  // getFoodLevel

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }  // setFoodLevel

    public float method_7589() { return saturationLevel; }  // getSaturationLevel

    public void method_7581(float saturationLevel) { this.saturationLevel = saturationLevel; }  // setSaturationLevel

    public boolean method_7587() {  // isNotFull
        return foodLevel < 20;
    }

    public void method_7584(class_2487 nbt) {  // readNbt
        if (!nbt.method_10545("foodLevel")) return;
        foodLevel = nbt.method_10550("foodLevel");
        foodTickTimer = nbt.method_10550("foodTickTimer");
        saturationLevel = nbt.method_10583("foodSaturationLevel");
        exhaustion = nbt.method_10583("foodExhaustionLevel");
    }

    public void method_7582(class_2487 nbt) {  // writeNbt
        nbt.method_10569("foodLevel", foodLevel);
        nbt.method_10569("foodTickTimer", foodTickTimer);
        nbt.method_10548("foodSaturationLevel", saturationLevel);
        nbt.method_10548("foodExhaustionLevel", exhaustion);
    }
}
