// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance (Yarn entity.effect.StatusEffectInstance).
package net.minecraft;

public class class_1293 implements Comparable<class_1293> {
    private final class_1291 type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_1291 type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(type, duration, amplifier, ambient, showParticles, showParticles);
    }

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    public class_1291 method_5579() { return type; }  // getEffectType

    public int method_5584() { return duration; }  // getDuration

    public int method_5578() { return amplifier; }  // getAmplifier

    /**
     * A weaker effect of the same type is dropped here even when it lasts longer, while Minecraft
     * keeps it as a hidden effect that takes over later.
     */
    public boolean method_5590(class_1293 other) {  // upgrade
        if (other.type != type) return false;
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.showParticles != showParticles || other.showIcon != showIcon) {
            ambient = other.ambient;
            showParticles = other.showParticles;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /**
     * The callback is ignored and a duration of -1 ends the effect, while Minecraft runs the
     * callback when a hidden effect takes over and treats -1 as infinite.
     */
    public boolean method_5585(class_1309 entity, Runnable onChange) {  // update
        if (duration > 0) {
            if (type.method_5552(duration, amplifier)) type.method_5572(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    public class_2487 method_5582(class_2487 nbt) {  // writeNbt
        class_2960 id = type.id();
        nbt.method_10582("Id", id == null ? "" : id.toString());
        nbt.method_10569("Amplifier", amplifier);
        nbt.method_10569("Duration", duration);
        nbt.method_10556("Ambient", ambient);
        nbt.method_10556("ShowParticles", showParticles);
        nbt.method_10556("ShowIcon", showIcon);
        return nbt;
    }

    public static class_1293 method_5583(class_2487 nbt) {  // fromNbt
        String id = nbt.method_10558("Id");
        class_1291 type = id.isEmpty() ? null : class_7923.field_41174.method_10223(new class_2960(id));
        if (type == null) return null;
        return new class_1293(type, nbt.method_10550("Duration"), nbt.method_10550("Amplifier"),
                nbt.method_10577("Ambient"), nbt.method_10577("ShowParticles"), nbt.method_10577("ShowIcon"));
    }

    @Override
    public int compareTo(class_1293 other) {
        int byAmbient = Boolean.compare(ambient, other.ambient);
        if (byAmbient != 0) return byAmbient;
        int byDuration = Integer.compare(duration, other.duration);
        return byDuration != 0 ? byDuration : Integer.compare(type.method_5556(), other.type.method_5556());
    }

    @Override
    public String toString() { return type + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
