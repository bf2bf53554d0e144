// Stand-in for Minecraft's net.minecraft.world.level.Level (Yarn world.World): entities by id, a flat world (grass below y 0,
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.WORLD, new class_2960("overworld"));  // OVERWORLD
    public static final int DAY_LENGTH = 24000;

    public final net.minecraft.class_5819 field_9229 = class_5819.method_43047();  // random
    public final boolean field_9236;  // isClient
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    Map<class_2338, class_2680> blocks = new HashMap<>();
    private long time;
    private long timeOfDay;
    private boolean raining;
    private int particles;

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public net.minecraft.class_1297 method_8469(int a0) { return entities.get(a0); }  // getEntityById

    @Override
    public boolean method_8649(net.minecraft.class_1297 a0) { return entities.putIfAbsent(a0.method_5628(), a0) == null; }  // spawnEntity

    public void removeEntity(int id) { entities.remove(id); }

    public List<class_1297> entities() { return new ArrayList<>(entities.values()); }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> a0, net.minecraft.class_238 a1, Predicate<? super T> a2) {  // getEntitiesByClass
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (a0.isInstance(e) && !e.method_31481() && e.method_5829().method_994(a1) && a2.test(a0.cast(e))) found.add(a0.cast(e));
        }
        return found;
    }

    @Override
    public List<? extends class_1657> method_18456() {  // getPlayers
        List<class_1657> players = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_1657 p && !p.method_31481()) players.add(p);
        return players;
    }

    public void tick() {
        time++;
        if (!method_8597().method_29960()) timeOfDay++;
        for (class_1297 e : entities()) if (!e.method_31481()) e.method_5773();
        entities.values().removeIf(class_1297::method_31481);
    }

    public net.minecraft.server.MinecraftServer method_8503() { return null; }  // getServer (only a server world has one)

    public long method_8510() { return time; }  // getTime

    public long method_8532() { return timeOfDay; }  // getTimeOfDay

    public void setTimeOfDay(long timeOfDay) { this.timeOfDay = timeOfDay; }

    public void setTime(long time) { this.time = time; }

    public float daylight() {
        double sunHeight = Math.cos(2 * Math.PI * (timeOfDay - 6000) / DAY_LENGTH);
        return (float) Math.max(0, Math.min(1, sunHeight * 2 + 0.9));
    }

    public int ambientDarkness() { return (int) ((1 - daylight()) * 11); }

    public boolean method_8530() { return !method_8597().method_29960() && ambientDarkness() < 4; }  // isDay

    @Override
    public boolean method_8311(net.minecraft.class_2338 a0) {  // isSkyVisible
        int top = -1;
        for (class_2338 p : blocks.keySet()) {
            if (p.method_10263() == a0.method_10263() && p.method_10260() == a0.method_10260()) top = Math.max(top, p.method_10264());
        }
        for (int y = a0.method_10264(); y <= top; y++) {
            if (!method_8320(new class_2338(a0.method_10263(), y, a0.method_10260())).method_26215()) return false;
        }
        return true;
    }

    public float brightness(class_2338 pos) {
        return method_8311(pos) ? (15 - ambientDarkness()) / 15f : 0f;
    }

    public boolean method_8419() { return raining; }  // isRaining

    public void setRaining(boolean raining) { this.raining = raining; }

    public boolean method_8520(class_2338 pos) { return raining && method_8311(pos); }  // hasRain

    @Override
    public class_2680 method_8320(class_2338 pos) {  // getBlockState
        class_2680 placed = blocks.get(pos);
        if (placed != null) return placed;
        return (pos.method_10264() < 0 ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    @Override
    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }  // getFluidState

    /**
     * The flags are ignored and the call always succeeds: no neighbor updates, block callbacks or
     * client sync as in Minecraft.
     */
    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {  // setBlockState
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }  // setBlockState

    /**
     * Fixed here: every world reports the overworld key, and the overworld dimension type below,
     * whatever world it stands for.
     */
    public net.minecraft.class_5321<class_1937> method_27983() { return field_25179; }  // getRegistryKey

    @Override
    public net.minecraft.class_2874 method_8597() { return class_2874.OVERWORLD; }  // getDimension

    @Override
    public net.minecraft.class_5455 method_30349() { return class_5455.shared(); }  // getRegistryManager

    public void method_43128(net.minecraft.class_1657 a0, double a1, double a2, double a3, net.minecraft.class_3414 a4, net.minecraft.class_3419 a5, float a6, float a7) {  // playSound
        if (!field_9236 || a0 != null) printSound(a4, a1, a2, a3);
    }

    @Override
    public void method_8396(net.minecraft.class_1657 a0, net.minecraft.class_2338 a1, net.minecraft.class_3414 a2, net.minecraft.class_3419 a3, float a4, float a5) {  // playSound
        method_43128(a0, a1.method_10263() + 0.5, a1.method_10264() + 0.5, a1.method_10260() + 0.5, a2, a3, a4, a5);
    }

    public void method_8486(double a0, double a1, double a2, net.minecraft.class_3414 a3, net.minecraft.class_3419 a4, float a5, float a6, boolean a7) {  // playSound
        if (field_9236) printSound(a3, a0, a1, a2);
    }

    private static void printSound(class_3414 sound, double x, double y, double z) {
        host.Output.line(String.format(Locale.ROOT, "sound %s %.1f %.1f %.1f", sound.method_14833(), x, y, z));
    }

    @Override
    public void method_8406(net.minecraft.class_2394 a0, double a1, double a2, double a3, double a4, double a5, double a6) {  // addParticle
        if (field_9236) particles++;
    }
}
