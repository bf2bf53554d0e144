// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag (Yarn nbt.NbtCompound).
package net.minecraft;

public class class_2487 {
    public long method_10537(String a0) { return 0; }  // getLong
    public void method_10539(String a0, int[] a1) { }  // putIntArray
    public void method_10544(String a0, long a1) { }  // putLong
    public boolean method_10545(String a0) { return false; }  // contains
    public void method_10548(String a0, float a1) { }  // putFloat
    public int method_10550(String a0) { return 0; }  // getInt
    public net.minecraft.class_2499 method_10554(String a0, int a1) { return null; }  // getList
    public void method_10556(String a0, boolean a1) { }  // putBoolean
    public String method_10558(String a0) { return null; }  // getString
    public int[] method_10561(String a0) { return null; }  // getIntArray
    public net.minecraft.class_2487 method_10562(String a0) { return null; }  // getCompound
    public net.minecraft.class_2520 method_10566(String a0, net.minecraft.class_2520 a1) { return null; }  // put
    public void method_10569(String a0, int a1) { }  // putInt
    public boolean method_10577(String a0) { return false; }  // getBoolean
    public void method_10582(String a0, String a1) { }  // putString
    public float method_10583(String a0) { return 0f; }  // getFloat
    public java.util.UUID method_25926(String a0) { return null; }  // getUuid
    public void method_25927(String a0, java.util.UUID a1) { }  // putUuid
    public boolean method_25928(String a0) { return false; }  // containsUuid
}
