// Stand-in for Minecraft's CommandSourceStack (Yarn ?).
package net.minecraft;

public class class_2168 {
    public void method_9226(java.util.function.Supplier a0, boolean a1) { }  // sendFeedback
    public boolean method_9259(int a0) { return false; }  // hasPermissionLevel
}
