// Stand-in for Minecraft's CompoundTag (Yarn nbt.NbtCompound): named NBT values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    private record Value(byte type, Object value) implements class_2520 {
        @Override
        public byte method_10711() { return type; }

        @Override
        public class_2520 method_10707() { return value instanceof int[] a ? new Value(type, a.clone()) : this; }
    }

    @Override
    public byte method_10711() { return 10; }

    public class_2487 method_10553() {  // copy
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    @Override
    public class_2520 method_10707() { return method_10553(); }

    public Set<String> method_10541() { return entries.keySet(); }  // getKeys

    /**
     * Only an exact type match is read, so getInt on a long or byte entry gives 0 here; Minecraft
     * converts any numeric tag.
     */
    private Object value(String key, byte type) {
        class_2520 e = entries.get(key);
        return e instanceof Value v && v.type == type ? v.value : null;
    }

    public class_2520 method_10566(String a0, class_2520 a1) { return entries.put(a0, a1); }  // put

    public class_2520 method_10580(String a0) { return entries.get(a0); }  // get

    public boolean method_10545(String a0) { return entries.containsKey(a0); }  // contains

    /**
     * A type of 99 matches nothing here, whereas Minecraft treats it as any numeric type.
     */
    public boolean method_10573(String a0, int a1) {  // contains(key, type)
        class_2520 e = entries.get(a0);
        return e != null && e.method_10711() == a1;
    }

    public void method_10539(String a0, int[] a1) { entries.put(a0, new Value((byte) 11, a1.clone())); }  // putIntArray

    public void method_10544(String a0, long a1) { entries.put(a0, new Value((byte) 4, a1)); }  // putLong

    public void method_10548(String a0, float a1) { entries.put(a0, new Value((byte) 5, a1)); }  // putFloat

    public void method_10549(String a0, double a1) { entries.put(a0, new Value((byte) 6, a1)); }  // putDouble

    public void method_10556(String a0, boolean a1) { entries.put(a0, new Value((byte) 1, a1 ? (byte) 1 : (byte) 0)); }  // putBoolean

    public void method_10569(String a0, int a1) { entries.put(a0, new Value((byte) 3, a1)); }  // putInt

    public void method_10582(String a0, String a1) { entries.put(a0, new Value((byte) 8, a1)); }  // putString

    public void method_25927(String a0, UUID a1) {  // putUuid
        method_10539(a0, new int[]{(int) (a1.getMostSignificantBits() >> 32), (int) a1.getMostSignificantBits(),
            (int) (a1.getLeastSignificantBits() >> 32), (int) a1.getLeastSignificantBits()});
    }

    public long method_10537(String a0) { return value(a0, (byte) 4) instanceof Long l ? l : 0L; }  // getLong

    public int method_10550(String a0) { return value(a0, (byte) 3) instanceof Integer i ? i : 0; }  // getInt

    public float method_10583(String a0) { return value(a0, (byte) 5) instanceof Float f ? f : 0f; }  // getFloat

    public double method_10574(String a0) { return value(a0, (byte) 6) instanceof Double d ? d : 0.0; }  // getDouble

    public boolean method_10577(String a0) { return value(a0, (byte) 1) instanceof Byte b && b != 0; }  // getBoolean

    public String method_10558(String a0) { return value(a0, (byte) 8) instanceof String s ? s : ""; }  // getString

    /**
     * Returns a copy, so changing it leaves the entry as is; Minecraft hands back the stored array
     * itself.
     */
    public int[] method_10561(String a0) { return value(a0, (byte) 11) instanceof int[] a ? a.clone() : new int[0]; }  // getIntArray

    public class_2487 method_10562(String a0) {  // getCompound
        return entries.get(a0) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String a0, int a1) {  // getList
        if (entries.get(a0) instanceof class_2499 list && (list.isEmpty() || list.get(0).method_10711() == a1)) return list;
        return new class_2499();
    }

    public boolean method_25928(String a0) { return method_10561(a0).length == 4; }  // containsUuid

    public UUID method_25926(String a0) {  // getUuid
        int[] a = method_10561(a0);
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    @Override
    public String toString() { return entries.toString(); }
}
