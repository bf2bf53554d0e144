// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity (Yarn entity.LivingEntity).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends net.minecraft.class_1297 {
    private static final UUID SPRINT_BOOST = UUID.nameUUIDFromBytes("stand-in sprinting speed boost".getBytes());

    private final class_5131 attributes;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5819 random = class_5819.method_43047();
    private final Map<class_1304, class_1799> equipment = new HashMap<>();
    private class_1799 lastMainHand = class_1799.field_8037;
    private List<Map.Entry<class_1320, class_1322>> heldModifiers = new ArrayList<>();
    private float health;
    private boolean dead;
    private class_1309 attacker;
    private int lastAttackedTime;
    private float lastDamageTaken;
    private class_2338 sleepingPosition;
    private int air = 300;
    private class_1799 activeItem = class_1799.field_8037;
    private class_1268 activeHand = class_1268.field_5808;
    private int itemUseTimeLeft;

    public float field_6212;  // sidewaysSpeed
    public float field_6227;  // upwardSpeed
    public float field_6250;  // forwardSpeed
    public int field_6235;  // hurtTime
    public int field_6254;  // maxHurtTime
    public int field_6008;  // timeUntilRegen
    public int field_6213;  // deathTime
    public float field_6241;  // headYaw
    public float field_6259;  // prevHeadYaw
    public float field_6283;  // bodyYaw
    public float field_6220;  // prevBodyYaw
    protected boolean field_6282;  // jumping
    public boolean field_6252;  // handSwinging
    public int field_6279;  // handSwingTicks
    public class_1268 field_6266 = class_1268.field_5808;  // preferredHand

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        Map<class_1320, Double> defaults = type == null ? new LinkedHashMap<>() : type.defaultAttributes();
        if (!defaults.containsKey(class_5134.field_23716)) {
            defaults = new LinkedHashMap<>(defaults);
            defaults.put(class_5134.field_23716, class_5134.field_23716.method_6192());
        }
        this.attributes = new class_5131(defaults);
        this.health = method_6063();
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.method_26842(attribute); }  // getAttributeInstance

    public double method_26825(class_1320 attribute) { return attributes.method_26852(attribute); }  // getAttributeValue

    public double method_26826(class_1320 attribute) { return attributes.method_26864(attribute); }  // getAttributeBaseValue

    public class_5819 method_6051() { return random; }  // getRandom

    public class_1310 method_6046() { return class_1310.field_6290; }  // getGroup

    public float method_6032() { return health; }  // getHealth

    public void method_6033(float health) { this.health = Math.max(0f, Math.min(method_6063(), health)); }  // setHealth

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }  // getMaxHealth

    public void method_6025(float amount) {  // heal
        if (health > 0) method_6033(health + amount);
    }

    public boolean method_29504() { return health <= 0f; }  // isDead

    @Override
    public boolean method_5805() { return !method_31481() && health > 0f; }  // isAlive

    @Override
    public boolean method_5863() { return !method_31481(); }  // canHit

    public int method_6096() {  // getArmor
        class_1324 armor = method_5996(class_5134.field_23724);
        return armor == null ? 0 : (int) Math.floor(armor.method_6194());
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {  // damage
        if (method_37908() == null || method_37908().field_9236) return false;
        if (method_5679(source)) return false;
        if (method_29504()) return false;
        if (method_6113()) method_18400();
        boolean freshHit = true;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            applyDamage(source, amount - lastDamageTaken);
            lastDamageTaken = amount;
            freshHit = false;
        } else {
            lastDamageTaken = amount;
            field_6008 = 20;
            applyDamage(source, amount);
            field_6254 = 10;
            field_6235 = field_6254;
        }
        if (source.method_5529() instanceof class_1309 living) method_6015(living);
        class_1297 direct = source.method_5526();
        if (freshHit && direct != null && direct != this) {
            method_6005(0.4, direct.method_23317() - method_23317(), direct.method_23321() - method_23321());
        }
        if (method_29504() && !method_6095(source)) method_6078(source);
        return true;
    }

    protected void applyDamage(class_1282 source, float amount) {
        if (!source.method_48789(class_8103.field_42241)) {
            // Armor is a flat cut here of points over 25, capped at 20 points, so 10 armor takes
            // 10 damage down to 6.0. Minecraft also weighs armor toughness against the damage
            // itself. This stub also skips protection enchantments, Resistance and absorption.
            int armor = Math.max(0, Math.min(20, method_6096()));
            amount = amount * (1f - armor / 25f);
        }
        if (source.method_48793().exhaustion() > 0 && this instanceof class_1657 player) {
            player.method_7322(source.method_48793().exhaustion());
        }
        host.Output.line("damage " + who() + " " + amountText(amount) + " " + source.typeId());
        method_6033(health - amount);
    }

    private static String amountText(float amount) {
        if (Float.isInfinite(amount) || amount >= 1.0e9f) return "inf";
        return String.format(java.util.Locale.ROOT, "%.1f", amount);
    }

    /**
     * Always false in this stub, so a totem in either hand never saves the entity, unlike
     * Minecraft.
     */
    public boolean method_6095(class_1282 source) {  // tryUseTotem
        return false;
    }

    /**
     * No loot or experience is dropped here, unlike Minecraft's death handling.
     */
    public void method_6078(class_1282 source) {  // onDeath
        if (dead || method_31481()) return;
        dead = true;
        method_18380(class_4050.field_18082);
        host.Output.line("death " + who() + " " + source.typeId());
        class_1297 killer = source.method_5529();
        if (killer != null && method_37908() instanceof class_3218 world) {
            net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker()
                    .afterKilledOtherEntity(world, killer, this);
        }
    }

    protected void method_6108() {  // updatePostDeath
        field_6213++;
        if (field_6213 >= 20 && !method_31481() && !(this instanceof class_1657)) method_31472();
    }

    public class_1309 method_6065() { return attacker; }  // getAttacker

    public void method_6015(class_1309 attacker) {  // setAttacker
        this.attacker = attacker;
        this.lastAttackedTime = field_6012;
    }

    public int method_6117() { return lastAttackedTime; }  // getLastAttackedTime

    public boolean method_18395(class_1309 target) {  // canTarget
        if (target == null || target == this || !target.method_5805() || target.method_7325()) return false;
        return !(target instanceof class_1657 player) || !player.method_7337();
    }

    public boolean method_6121(class_1297 target) {  // tryAttack
        class_1324 attack = method_5996(class_5134.field_23721);
        if (attack == null) return false;
        class_1282 source = this instanceof class_1657 player
                ? method_48923().method_48802(player) : method_48923().method_48812(this);
        boolean hit = target.method_5643(source, (float) attack.method_6194());
        if (hit) method_6015(target instanceof class_1309 living ? living : attacker);
        return hit;
    }

    /**
     * Knockback resistance is not applied in this stub. Minecraft first scales strength by one
     * minus that attribute.
     */
    public void method_6005(double strength, double x, double z) {  // takeKnockback
        if (strength <= 0) return;
        double length = Math.sqrt(x * x + z * z);
        if (length < 1.0e-4) return;
        field_6037 = true;
        class_243 v = method_18798();
        double vx = v.field_1352 / 2 - x / length * strength;
        double vz = v.field_1350 / 2 - z / length * strength;
        double vy = method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351;
        method_18800(vx, vy, vz);
    }

    public boolean method_6094() { return false; }  // canBreatheInWater

    public int method_5669() { return air; }  // getAir

    public void method_5855(int air) { this.air = air; }  // setAir

    public int method_5748() { return 300; }  // getMaxAir

    /**
     * Jump Boost is not subtracted here as it is in Minecraft; for example, a 5-block fall with
     * multiplier 1 gives ceil(2.0) = 2 damage.
     */
    public int method_23329(float fallDistance, float damageMultiplier) {  // computeFallDamage
        return (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {  // handleFallDamage
        int damage = method_23329(fallDistance, damageMultiplier);
        if (damage <= 0) return false;
        method_5643(source, damage);
        return true;
    }

    @Override
    protected void onLanding() {
        float fall = field_6017;
        field_6017 = 0f;
        if (fall > 0 && method_37908() != null && !method_37908().field_9236) method_5747(fall, 1.0f, method_48923().method_48827());
    }

    public boolean method_6092(class_1293 effect) {  // addStatusEffect
        return method_37222(effect, null);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {  // addStatusEffect
        if (!method_6049(effect)) return false;
        class_1293 current = effects.get(effect.method_5579());
        if (current == null) {
            effects.put(effect.method_5579(), effect);
            announceGained(effect);
            effect.method_5579().method_5555(this, attributes, effect.method_5578());
            return true;
        }
        int amplifier = current.method_5578();
        if (!current.method_5590(effect)) return false;
        announceGained(current);
        current.method_5579().method_5562(this, attributes, amplifier);
        current.method_5579().method_5555(this, attributes, current.method_5578());
        return true;
    }

    private void announceGained(class_1293 effect) {
        if (method_37908() != null && !method_37908().field_9236) {
            host.Output.line("effect+ " + who() + " " + effect.method_5579() + " " + effect.method_5584());
        }
    }

    private void removed(class_1293 effect) {
        if (method_37908() != null && !method_37908().field_9236) host.Output.line("effect- " + who() + " " + effect.method_5579());
        effect.method_5579().method_5562(this, attributes, effect.method_5578());
    }

    /**
     * Always true in this stub, whereas Minecraft refuses Regeneration and Poison for undead mobs.
     */
    public boolean method_6049(class_1293 effect) { return true; }  // canHaveStatusEffect

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }  // hasStatusEffect

    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }  // getStatusEffect

    public boolean method_6016(class_1291 effect) {  // removeStatusEffect
        class_1293 instance = effects.remove(effect);
        if (instance == null) return false;
        removed(instance);
        return true;
    }

    public Map<class_1291, class_1293> method_6088() { return effects; }  // getActiveStatusEffects

    protected void method_6027() {  // tickStatusEffects
        Iterator<class_1293> it = effects.values().iterator();
        List<class_1293> ended = new ArrayList<>();
        while (it.hasNext()) {
            class_1293 effect = it.next();
            if (!effect.method_5585(this, () -> { })) {
                it.remove();
                ended.add(effect);
            }
        }
        for (class_1293 effect : ended) removed(effect);
    }

    public class_1799 method_6118(class_1304 slot) {  // getEquippedStack
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {  // equipStack
        equipment.put(slot, stack == null ? class_1799.field_8037 : stack);
    }

    public class_1799 method_5998(class_1268 hand) {  // getStackInHand
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {  // setStackInHand
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }  // getMainHandStack

    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }  // getOffHandStack

    /**
     * Fixed to the right arm in this stub. In Minecraft mobs can be left-handed and players choose
     * their main arm.
     */
    public class_1306 method_6068() { return class_1306.field_6183; }  // getMainArm

    @Override
    public void method_5847(float headYaw) { field_6241 = headYaw; }  // setHeadYaw

    public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }  // setBodyYaw

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {  // swingHand
        field_6252 = true;
        field_6279 = 0;
        field_6266 = hand;
    }

    private void updateHeldModifiers() {
        class_1799 held = method_6047();
        if (class_1799.method_7973(held, lastMainHand)) return;
        lastMainHand = held.method_7972();
        for (Map.Entry<class_1320, class_1322> e : heldModifiers) {
            class_1324 instance = method_5996(e.getKey());
            if (instance != null) instance.method_6200(e.getValue().method_6189());
        }
        heldModifiers = stackModifiers(held, class_1304.field_6173);
        for (Map.Entry<class_1320, class_1322> e : heldModifiers) {
            class_1324 instance = method_5996(e.getKey());
            if (instance != null && instance.method_6199(e.getValue().method_6189()) == null) instance.method_26835(e.getValue());
        }
    }

    static List<Map.Entry<class_1320, class_1322>> stackModifiers(class_1799 stack, class_1304 slot) {
        List<Map.Entry<class_1320, class_1322>> out = new ArrayList<>();
        if (stack.method_7960()) return out;
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10573("AttributeModifiers", 9)) {
            for (class_2520 element : nbt.method_10554("AttributeModifiers", 10)) {
                class_2487 entry = (class_2487) element;
                if (!slot.name().equals(entry.method_10558("Slot"))) continue;
                class_1320 attribute = attributeById(entry.method_10558("AttributeName"));
                if (attribute == null) continue;
                class_1322.class_1323 op = class_1322.class_1323.values()[entry.method_10550("Operation")];
                out.add(Map.entry(attribute, new class_1322(entry.method_25926("UUID"), entry.method_10558("Name"),
                        entry.method_10574("Amount"), op)));
            }
            return out;
        }
        com.google.common.collect.Multimap<class_1320, class_1322> fromItem = stack.method_7909().method_7844(slot);
        if (fromItem != null) out.addAll(fromItem.entries());
        return out;
    }

    /**
     * Only these five attributes resolve from an item's modifier list here, so entries naming any
     * other attribute are skipped. Minecraft looks up any registered attribute by id.
     */
    private static class_1320 attributeById(String id) {
        for (class_1320 a : new class_1320[] {class_5134.field_23716, class_5134.field_23719, class_5134.field_23721,
                class_5134.field_23723, class_5134.field_23724}) {
            if (a.id().equals(id) || ("minecraft:" + a.id()).equals(id)) return a;
        }
        return null;
    }

    public void method_6019(class_1268 hand) {  // setCurrentHand
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    public boolean method_6115() { return !activeItem.method_7960(); }  // isUsingItem

    public void method_6021() {  // clearActiveItem
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    protected void method_6040() {  // consumeItem
        if (!method_6115()) return;
        class_1268 hand = activeHand;
        class_1799 stack = activeItem;
        method_6021();
        class_1799 result = stack.method_7909().method_7861(stack, method_37908(), this);
        if (result != stack || stack.method_7960()) method_6122(hand, result);
    }

    private void tickActiveItem() {
        if (!method_6115()) return;
        if (method_5998(activeHand) != activeItem) {
            method_6021();
            return;
        }
        if (--itemUseTimeLeft <= 0 && method_37908() != null && !method_37908().field_9236) method_6040();
    }

    public class_1799 method_18866(class_1937 world, class_1799 stack) {  // eatFood
        if (!stack.method_7960() && stack.method_7909().method_19263()) {
            method_32876(class_5712.field_28734);
            if (!(this instanceof class_1657 player && player.method_31549().field_7477)) stack.method_7934(1);
        }
        return stack;
    }

    public boolean method_6113() { return sleepingPosition != null; }  // isSleeping

    public void method_18403(class_2338 pos) {  // sleep
        sleepingPosition = pos;
        method_18380(class_4050.field_18078);
    }

    public void method_18400() {  // wakeUp
        if (sleepingPosition == null) return;
        sleepingPosition = null;
        method_18380(class_4050.field_18076);
    }

    /**
     * Always false in this stub, so elytra gliding is never reported, unlike Minecraft.
     */
    public boolean method_6128() { return false; }  // isFallFlying

    public boolean method_6062() { return method_29504(); }  // isImmobile

    public void method_6100(boolean jumping) { this.field_6282 = jumping; }  // setJumping

    public float method_6106() { return 0.42f; }  // getJumpVelocity

    /**
     * Only vertical velocity is set here. Minecraft also adds 0.1 per Jump Boost level, gives a
     * forward push when sprinting, and scales by the block's jump factor.
     */
    protected void method_6043() {  // jump
        class_243 v = method_18798();
        method_18800(v.field_1352, method_6106(), v.field_1350);
    }

    public float method_49484() { return 0.02f; }  // getOffGroundSpeed

    public boolean method_26319(class_3610 fluid) { return false; }  // canWalkOnFluid

    public float method_6029() { return (float) method_26825(class_5134.field_23719); }  // getMovementSpeed

    public void method_6023() { }  // tickNewAi

    public void method_6007() {  // tickMovement
        if (method_6062()) {
            field_6282 = false;
            field_6212 = 0f;
            field_6250 = 0f;
        } else if (method_37908() != null && !method_37908().field_9236) {
            method_6023();
        }
        if (field_6282 && method_24828()) method_6043();
        method_6091(new class_243(field_6212, field_6227, field_6250));
    }

    public void method_6091(class_243 input) {  // travel
        if (!method_6113() && (input.field_1352 != 0 || input.field_1350 != 0)) {
            float speed = method_5799() && !method_26319(method_37908().method_8316(method_24515())) ? 0.02f : method_24828() ? method_6029() : method_49484();
            double length = Math.sqrt(input.field_1352 * input.field_1352 + input.field_1350 * input.field_1350);
            double sx = input.field_1352 / Math.max(1.0, length) * speed;
            double sz = input.field_1350 / Math.max(1.0, length) * speed;
            double yawRad = Math.toRadians(method_36454());
            double sin = Math.sin(yawRad), cos = Math.cos(yawRad);
            method_5762(sx * cos - sz * sin, 0.0, sz * cos + sx * sin);
            field_6037 = false;
        }
        applyVelocity();
    }

    @Override
    public void method_5728(boolean sprinting) {  // setSprinting
        super.method_5728(sprinting);
        class_1324 speed = method_5996(class_5134.field_23719);
        if (speed == null) return;
        speed.method_6200(SPRINT_BOOST);
        if (sprinting) speed.method_26835(new class_1322(SPRINT_BOOST, "Sprinting speed boost", 0.3, class_1322.class_1323.field_6331));
    }

    @Override
    protected float[] dimensions(class_4050 pose) {
        return pose == class_4050.field_18078 ? new float[] {0.2f, 0.2f} : super.dimensions(pose);
    }

    @Override
    protected float method_18381(class_4050 pose) {  // getEyeHeight
        return pose == class_4050.field_18078 ? 0.2f : super.method_18381(pose);
    }

    @Override
    public void method_5773() {  // tick
        super.method_5773();
        if (method_37908() != null && !method_37908().field_9236) updateHeldModifiers();
        tickActiveItem();
        method_6007();
        // The swing always lasts 6 ticks in this stub, whereas Minecraft lengthens it with Mining
        // Fatigue and shortens it with Haste.
        if (field_6252 && ++field_6279 >= 6) {
            field_6252 = false;
            field_6279 = 0;
        }
    }

    @Override
    public void method_5670() {  // baseTick
        field_6220 = field_6283;
        field_6259 = field_6241;
        super.method_5670();
        boolean serverSide = method_37908() != null && !method_37908().field_9236;
        if (method_5805() && serverSide) {
            // The Water Breathing effect and the Respiration enchantment do not spare air here as
            // they do in Minecraft.
            if (method_5869() && !method_6094()) {
                air--;
                if (air <= -20) {
                    air = 0;
                    method_5643(method_48923().method_48795(class_5321.method_29179(class_7924.field_42534,
                            new class_2960("minecraft", "drown"))), 2.0f);
                }
            } else if (air < method_5748()) {
                air = Math.min(method_5748(), air + 4);
            }
        }
        if (health > method_6063()) health = method_6063();
        if (method_29504()) method_6108();
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        if (serverSide) method_6027();
    }

    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        super.method_5652(nbt);
        nbt.method_10548("Health", health);
        nbt.method_10569("HurtTime", field_6235);
        nbt.method_10569("DeathTime", field_6213);
        nbt.method_10569("Air", air);
        nbt.method_10566("Attributes", attributes.method_26850());
        if (!effects.isEmpty()) {
            class_2499 list = new class_2499();
            for (class_1293 effect : effects.values()) list.add(effect.method_5582(new class_2487()));
            nbt.method_10566("ActiveEffects", list);
        }
        if (sleepingPosition != null) {
            nbt.method_10569("SleepingX", sleepingPosition.method_10263());
            nbt.method_10569("SleepingY", sleepingPosition.method_10264());
            nbt.method_10569("SleepingZ", sleepingPosition.method_10260());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        super.method_5749(nbt);
        attributes.method_28403(nbt.method_10554("Attributes", 10));
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
        field_6235 = nbt.method_10550("HurtTime");
        field_6213 = nbt.method_10550("DeathTime");
        if (nbt.method_10545("Air")) air = nbt.method_10550("Air");
        effects.clear();
        for (class_2520 element : nbt.method_10554("ActiveEffects", 10)) {
            class_1293 effect = class_1293.method_5583((class_2487) element);
            if (effect != null) effects.put(effect.method_5579(), effect);
        }
        if (nbt.method_10545("SleepingX")) {
            sleepingPosition = new class_2338(nbt.method_10550("SleepingX"), nbt.method_10550("SleepingY"), nbt.method_10550("SleepingZ"));
            method_18380(class_4050.field_18078);
        }
    }
}
