// Stand-in for Minecraft's net.minecraft.world.entity.player.Player (Yarn entity.player.PlayerEntity).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;

public class class_1657 extends net.minecraft.class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    protected class_1702 field_7493 = new class_1702();  // hungerManager
    private final Map<class_3445<?>, Integer> stats = new HashMap<>();
    private class_1934 gameMode = class_1934.field_9215;
    private class_1306 mainArm = class_1306.field_6183;

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        if (profile != null && profile.getId() != null) method_5826(profile.getId());
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0f);
        field_6241 = yaw;
        field_6283 = yaw;
    }

    public GameProfile method_7334() { return profile; }  // getGameProfile

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(profile == null ? "Player" : profile.getName()); }  // getName

    @Override
    public class_2561 method_5476() { return method_5477(); }  // getDisplayName

    @Override
    public String who() { return method_5477().method_10851() + "#" + method_5628(); }

    public class_1661 method_31548() { return inventory; }  // getInventory

    public class_1656 method_31549() { return abilities; }  // getAbilities

    public class_1702 method_7344() { return field_7493; }  // getHungerManager

    @Override
    public class_1306 method_6068() { return mainArm; }  // getMainArm

    public void method_7283(class_1306 arm) { mainArm = arm; }  // setMainArm

    public class_1934 gameMode() { return gameMode; }

    public void setGameMode(class_1934 mode) {
        gameMode = mode;
        mode.method_8382(abilities);
    }

    public boolean method_7337() { return gameMode == class_1934.field_9220; }  // isCreative

    @Override
    public boolean method_7325() { return gameMode == class_1934.field_9219; }  // isSpectator

    @Override
    public boolean method_5863() { return !method_7325() && super.method_5863(); }  // canHit

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }  // getSoundCategory

    public void method_7353(class_2561 message, boolean overlay) {  // sendMessage
        host.Output.line((overlay ? "actionbar: " : "chat: ") + message.method_10851());
    }

    @Override
    public void method_43496(class_2561 message) { method_7353(message, false); }  // sendMessage

    public void method_7259(class_3445<?> stat) { method_7342(stat, 1); }  // incrementStat

    public void method_7342(class_3445<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }  // increaseStat

    @Override
    public boolean method_5679(class_1282 source) {  // isInvulnerableTo
        if (super.method_5679(source)) return true;
        // Minecraft also checks game rules for drowning, fall, fire and freeze damage; these are
        // absent here.
        return abilities.field_7480 && !source.method_48789(class_8103.field_42242);
    }

    /**
     * Any non-null player counts here; Minecraft also refuses teammates when the team disallows
     * friendly fire.
     */
    public boolean method_7256(class_1657 other) {  // shouldDamagePlayer
        return other != null;
    }

    public void method_7324(class_1297 target) {  // attack
        if (target == null || target == this || !target.method_5863()) return;
        // Only the base attack attribute is dealt: no enchantment bonus, critical hit, sweep,
        // knockback or attack-cooldown scaling as in Minecraft.
        float damage = (float) method_26825(class_5134.field_23721);
        if (damage <= 0) return;
        if (target instanceof class_1657 other && !method_7256(other)) return;
        if (target.method_5643(method_48923().method_48802(this), damage)) {
            class_1799 held = method_6047();
            if (target instanceof class_1309 living) {
                living.method_6015(this);
                if (!held.method_7960()) held.method_7909().method_7873(held, living, this);  // postHit
            }
            method_7322(0.1f);
        }
    }

    public void method_7322(float exhaustion) {  // addExhaustion
        if (abilities.field_7480 || method_37908() == null || method_37908().field_9236) return;
        field_7493.method_7583(exhaustion);
    }

    public boolean method_7317() { return method_6032() > 0f && method_6032() < method_6063(); }  // canFoodHeal

    public boolean method_7332(boolean ignoreHunger) {  // canConsume
        return abilities.field_7480 || ignoreHunger || field_7493.method_7587();
    }

    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack) {  // eatFood
        if (!stack.method_7960()) field_7493.method_7579(stack.method_7909(), stack);
        return super.method_18866(world, stack);
    }

    public float method_7351(class_2680 state) {  // getBlockBreakingSpeed
        // Tool speed, efficiency, haste, mining fatigue and aqua affinity are not applied, unlike
        // Minecraft.
        float speed = 1.0f;
        if (method_5799()) speed /= 5.0f;
        if (!method_24828()) speed /= 5.0f;
        return speed;
    }

    @Override
    public float method_49484() {  // getOffGroundSpeed
        if (abilities.field_7479) return method_5624() ? abilities.method_7252() * 2 : abilities.method_7252();
        return method_5624() ? 0.026f : 0.02f;
    }

    @Override
    public boolean method_6062() { return method_29504() || method_6113(); }  // isImmobile

    protected void method_7318() {  // updatePose
        class_4050 pose;
        if (method_6113()) pose = class_4050.field_18078;
        else if (method_6128()) pose = class_4050.field_18077;
        else if (method_5715() && !abilities.field_7479) pose = class_4050.field_18081;
        else pose = class_4050.field_18076;
        // Minecraft also checks that the chosen pose fits among blocks and falls back to
        // crouching; no such check here.
        if (method_7325()) pose = class_4050.field_18076;
        if (method_18376() != pose) method_18380(pose);
    }

    @Override
    protected float[] dimensions(class_4050 pose) {
        if (pose == class_4050.field_18081) return new float[] {0.6f, 1.5f};
        if (pose == class_4050.field_18079 || pose == class_4050.field_18077) return new float[] {0.6f, 0.6f};
        return super.dimensions(pose);
    }

    @Override
    protected float method_18381(class_4050 pose) {  // getEyeHeight
        if (pose == class_4050.field_18078) return 0.2f;
        if (pose == class_4050.field_18081) return 1.27f;
        if (pose == class_4050.field_18079 || pose == class_4050.field_18077) return 0.4f;
        return 1.62f;
    }

    public void method_7358(boolean skipSleepTimer, boolean updateSleepingPlayers) {  // wakeUp
        // Both flags are ignored here.
        method_18400();
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {  // getEquippedStack
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            case field_6166 -> inventory.field_7548.get(0);
            case field_6172 -> inventory.field_7548.get(1);
            case field_6174 -> inventory.field_7548.get(2);
            case field_6169 -> inventory.field_7548.get(3);
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {  // equipStack
        if (stack == null) stack = class_1799.field_8037;
        switch (slot) {
            case field_6173 -> inventory.method_5447(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            case field_6166 -> inventory.field_7548.set(0, stack);
            case field_6172 -> inventory.field_7548.set(1, stack);
            case field_6174 -> inventory.field_7548.set(2, stack);
            case field_6169 -> inventory.field_7548.set(3, stack);
        }
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {  // dropItem
        return method_7329(stack, false, retainOwnership);
    }

    /**
     * retainOwnership is ignored; Minecraft records the player as thrower when it is true.
     */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {  // dropItem
        if (stack == null || stack.method_7960() || method_37908() == null) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        if (!throwRandomly) {
            class_243 look = method_5720();
            // Pitch is ignored and there is no random jitter, unlike Minecraft's forward throw.
            item.method_18799(new class_243(look.field_1352 * 0.3, 0.1, look.field_1350 * 0.3));
        }
        if (!method_37908().field_9236) method_37908().method_8649(item);
        return item;
    }

    @Override
    public void method_5773() {  // tick
        super.method_5773();
        if (method_37908() != null && !method_37908().field_9236) field_7493.method_7588(this);
        method_7318();
    }

    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        super.method_5652(nbt);
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        field_7493.method_7582(nbt);
        abilities.method_7251(nbt);
        nbt.method_10582("GameMode", gameMode.method_8381());
        dev.emi.trinkets.api.TrinketsApi.getTrinketComponent(this).get().writeToNbt(nbt);
    }

    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        super.method_5749(nbt);
        inventory.method_7397(nbt.method_10554("Inventory", 10));
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        field_7493.method_7584(nbt);
        abilities.method_7249(nbt);
        class_1934 mode = class_1934.method_8385(nbt.method_10558("GameMode"));
        if (mode != null) gameMode = mode;
        dev.emi.trinkets.api.TrinketsApi.getTrinketComponent(this).get().readFromNbt(nbt);
    }
}
