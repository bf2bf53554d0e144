// Stand-in for Minecraft's net.minecraft.world.InteractionResultHolder (Yarn util.TypedActionResult).
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    private final T value;

    public class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public class_1269 method_5467() { return result; }  // getResult

    public T method_5466() { return value; }  // getValue

    public static <T> class_1271<T> method_22427(T value) { return new class_1271<>(class_1269.field_5812, value); }  // success

    public static <T> class_1271<T> method_29237(T a0) { return new class_1271<>(class_1269.field_21466, a0); }  // consume

    public static <T> class_1271<T> method_22430(T a0) { return new class_1271<>(class_1269.field_5811, a0); }  // pass
    public static <T> class_1271<T> method_22431(T a0) { return new class_1271<>(class_1269.field_5814, a0); }  // fail
}
