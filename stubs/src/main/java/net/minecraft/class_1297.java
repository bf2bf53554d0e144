// Stand-in for Minecraft's net.minecraft.world.entity.Entity (Yarn entity.Entity).
package net.minecraft;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 implements class_1275, class_5568, class_2165 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<class_1937, class_8109> DAMAGE_SOURCES = new WeakHashMap<>();

    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();

    private double x, y, z;
    public double field_6014;  // prevX
    public double field_6036;  // prevY
    public double field_5969;  // prevZ
    private float yaw, pitch;
    public float field_5982;  // prevYaw
    public float field_6004;  // prevPitch
    private class_243 velocity = class_243.field_1353;
    private class_238 box = new class_238(0, 0, 0, 0, 0, 0);
    private class_4050 pose = class_4050.field_18076;

    private boolean onGround = true;
    protected double groundY;

    public int field_6012;  // age
    public float field_6017;  // fallDistance
    public boolean field_6037;  // velocityModified

    private boolean removed;
    private boolean invulnerable;
    private boolean sneaking;
    private boolean sprinting;
    private boolean invisible;
    private boolean touchingWater;
    private boolean submerged;
    private int fireTicks;
    private final Set<String> commandTags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5814(0.0, 0.0, 0.0);
    }

    public int method_5628() { return id; }  // getId

    public void method_5838(int id) { this.id = id; }  // setId

    public UUID method_5667() { return uuid; }  // getUuid

    public void method_5826(UUID uuid) { this.uuid = uuid; }  // setUuid

    public class_1299<?> method_5864() { return type; }  // getType

    public class_1937 method_37908() { return world; }  // getWorld

    public net.minecraft.server.MinecraftServer method_5682() {  // getServer
        return world instanceof class_3218 serverWorld ? serverWorld.method_8503() : null;
    }

    /**
     * Caches one damage-source set per world and builds it from a shared registry when the world
     * is null, while Minecraft asks the world itself.
     */
    public class_8109 method_48923() {  // getDamageSources
        synchronized (DAMAGE_SOURCES) {
            return DAMAGE_SOURCES.computeIfAbsent(world, w -> new class_8109(w == null ? class_5455.shared() : w.method_30349()));
        }
    }

    /**
     * Gives the bare name, while Minecraft's display name adds team formatting and a hover event,
     * and its name prefers a custom name.
     */
    public class_2561 method_5476() {  // getDisplayName
        return method_5477();
    }

    public class_2561 method_5477() {  // getName
        if (type == null) return class_2561.method_43470(getClass().getSimpleName());
        return class_2561.method_43471(type.method_5882());
    }

    static String englishName(String path) {
        StringBuilder out = new StringBuilder();
        for (String word : path.split("_")) {
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }

    public String who() {
        String name = type == null ? getClass().getSimpleName() : class_1299.method_5890(type).method_12832();
        return name + "#" + id;
    }

    @Override
    public String toString() { return who(); }

    public double method_23317() { return x; }  // getX

    public double method_23318() { return y; }  // getY

    public double method_23321() { return z; }  // getZ

    public class_243 method_19538() { return new class_243(x, y, z); }  // getPos

    public void method_5814(double x, double y, double z) {  // setPosition
        moveTo(x, y, z);
        this.groundY = y;
        this.onGround = true;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {  // refreshPositionAndAngles
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    protected void moveTo(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        refreshBox();
    }

    protected void refreshBox() {
        double half = method_17681() / 2.0;
        box = new class_238(x - half, y, z - half, x + half, y + method_17682(), z + half);
    }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }  // getBlockPos

    public int method_31477() { return (int) Math.floor(x); }  // getBlockX

    public int method_31478() { return (int) Math.floor(y); }  // getBlockY

    public int method_31479() { return (int) Math.floor(z); }  // getBlockZ

    public double method_23323(double share) { return y + method_17682() * share; }  // getBodyY

    public double method_23320() { return y + method_18381(pose); }  // getEyeY

    public class_243 method_33571() { return new class_243(x, method_23320(), z); }  // getEyePos

    public class_243 method_30950(float delta) {  // getLerpedPos
        return new class_243(field_6014 + (x - field_6014) * delta, field_6036 + (y - field_6036) * delta,
                field_5969 + (z - field_5969) * delta);
    }

    public float method_36454() { return yaw; }  // getYaw

    public float method_36455() { return pitch; }  // getPitch

    public void method_36456(float yaw) {  // setYaw
        if (Float.isFinite(yaw)) this.yaw = yaw;
    }

    public void method_36457(float pitch) {  // setPitch
        if (Float.isFinite(pitch)) this.pitch = Math.max(-90f, Math.min(90f, pitch));
    }

    public void method_5847(float headYaw) { }  // setHeadYaw

    public class_243 method_5720() { return method_5631(pitch, yaw); }  // getRotationVector

    protected final class_243 method_5631(float pitch, float yaw) {  // getRotationVector
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(yaw);
        double horizontal = Math.cos(p);
        return new class_243(-Math.sin(w) * horizontal, -Math.sin(p), Math.cos(w) * horizontal);
    }

    public class_238 method_5829() { return box; }  // getBoundingBox

    public float method_17681() { return dimensions(pose)[0]; }  // getWidth

    public float method_17682() { return dimensions(pose)[1]; }  // getHeight

    /**
     * The pose is ignored, so each pose has the type's size; in Minecraft a sneaking or swimming
     * player, for one, is shorter.
     */
    protected float[] dimensions(class_4050 pose) {
        return type == null ? new float[] {0.6f, 1.8f} : new float[] {type.method_17685(), type.method_17686()};
    }

    protected float method_18381(class_4050 pose) { return dimensions(pose)[1] * 0.85f; }  // getEyeHeight

    public float method_5751() { return method_18381(pose); }  // getStandingEyeHeight

    public class_4050 method_18376() { return pose; }  // getPose

    public void method_18380(class_4050 pose) {  // setPose
        this.pose = pose;
        refreshBox();
    }

    public boolean method_24828() { return onGround; }  // isOnGround

    public class_243 method_18798() { return velocity; }  // getVelocity

    public void method_18799(class_243 velocity) { this.velocity = velocity; }  // setVelocity

    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }  // setVelocity

    public void method_5762(double x, double y, double z) {  // addVelocity
        method_18799(velocity.method_1031(x, y, z));
        field_6037 = true;
    }

    /**
     * Replaces Minecraft's block collision with a flat floor at groundY, which setPosition resets
     * to the current y and which can sink by one block per call.
     */
    protected void applyVelocity() {
        double nx = x + velocity.field_1352;
        double ny = y + velocity.field_1351;
        double nz = z + velocity.field_1350;
        double vy = velocity.field_1351;
        class_2338 below = class_2338.method_49637(nx, groundY - 1, nz);  // a fluid without a surface under the feet gives way
        if (onGround && world != null && !world.method_8316(below).method_15769()
            && world.method_8320(below).owner.method_9549(world.method_8320(below), world, below, new class_3727(this)).method_1110()) groundY -= 1;
        if (ny <= groundY && (vy < 0 || !onGround || ny < groundY)) {
            ny = groundY;
            vy = 0;
            boolean wasAirborne = !onGround;
            onGround = true;
            if (wasAirborne) onLanding();
        } else if (ny > groundY) {
            if (ny < y) field_6017 += (float) (y - ny);
            onGround = false;
            vy = (vy - 0.08) * 0.98;
        }
        moveTo(nx, ny, nz);
        double drag = onGround ? 0.546 : 0.91;
        velocity = new class_243(velocity.field_1352 * drag, vy, velocity.field_1350 * drag);
    }

    protected void onLanding() { field_6017 = 0f; }

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }  // distanceTo

    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }  // squaredDistanceTo

    public double method_5649(double x, double y, double z) {  // squaredDistanceTo
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5805() { return !removed; }  // isAlive

    public boolean method_31481() { return removed; }  // isRemoved

    public void method_31472() { removed = true; }  // discard

    public boolean method_5863() { return false; }  // canHit

    public boolean method_7325() { return false; }  // isSpectator

    /**
     * Unlike Minecraft, damage from a creative-mode player does not get past invulnerability here.
     */
    public boolean method_5679(class_1282 source) {  // isInvulnerableTo
        return removed || invulnerable && !source.method_48789(class_8103.field_42242);
    }

    public boolean method_5643(class_1282 source, float amount) {  // damage
        if (method_5679(source)) return false;
        field_6037 = true;
        return false;
    }

    public boolean method_5715() { return sneaking; }  // isSneaking

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }  // setSneaking

    public boolean method_5624() { return sprinting; }  // isSprinting

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }  // setSprinting

    public boolean method_5767() { return invisible; }  // isInvisible

    public boolean method_5765() { return method_5854() != null; }  // hasVehicle

    /**
     * Always null here, so hasVehicle is always false.
     */
    public class_1297 method_5854() { return null; }  // getVehicle

    public boolean method_5799() { return touchingWater; }  // isTouchingWater

    public boolean method_5869() { return submerged; }  // isSubmergedInWater

    /**
     * Checks only the blocks at the feet and eyes for water, where Minecraft measures fluid height
     * over the whole bounding box.
     */
    protected void updateWaterState() {
        if (world == null) return;
        touchingWater = world.method_8316(method_24515()).method_15767(class_3486.field_15517);
        submerged = world.method_8316(class_2338.method_49637(x, method_23320(), z)).method_15767(class_3486.field_15517);
        if (touchingWater) method_5646();
    }

    public boolean method_5637() {  // isWet
        if (touchingWater) return true;
        if (world == null) return false;
        return world.method_8520(method_24515()) || world.method_8520(class_2338.method_49637(x, y + method_17682(), z));
    }

    public float method_5718() {  // getBrightnessAtEyes
        return world == null ? 0f : world.brightness(class_2338.method_49637(x, method_23320(), z));
    }

    /**
     * Minecraft shortens this for living entities by their fire protection, and this stub does
     * not.
     */
    public void method_5639(int seconds) {  // setOnFireFor
        int ticks = seconds * 20;
        if (fireTicks < ticks) fireTicks = ticks;
    }

    public void method_5646() { fireTicks = 0; }  // extinguish

    public boolean method_5753() { return false; }  // isFireImmune

    public Set<String> method_5752() { return commandTags; }  // getCommandTags

    public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }  // addCommandTag

    public boolean method_5738(String tag) { return commandTags.remove(tag); }  // removeCommandTag

    public class_3419 method_5634() { return class_3419.field_15254; }  // getSoundCategory

    /**
     * Minecraft skips the sound for a silent entity, and this stub has no silent flag.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {  // playSound
        if (world != null) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    /**
     * Does nothing here, while Minecraft passes the event on to the world.
     */
    public void method_32876(class_5712 event) { }  // emitGameEvent

    public void method_43496(class_2561 message) { }  // sendMessage

    public void method_5773() {  // tick
        method_5670();
    }

    public void method_5670() {  // baseTick
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
        updateWaterState();
        if (fireTicks > 0) {
            if (method_5753()) {
                fireTicks = Math.max(0, fireTicks - 4);
            } else {
                if (fireTicks % 20 == 0 && world != null && !world.field_9236) method_5643(method_48923().method_48817(), 1.0f);
                fireTicks--;
            }
        }
    }

    public void method_5652(class_2487 nbt) { }  // writeCustomDataToNbt

    public void method_5749(class_2487 nbt) { }  // readCustomDataFromNbt
}
