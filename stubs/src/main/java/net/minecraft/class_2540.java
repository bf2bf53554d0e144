// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf (Yarn network.PacketByteBuf).
package net.minecraft;

public class class_2540 extends io.netty.buffer.UnpooledHeapByteBuf {
    public class_2540(io.netty.buffer.ByteBuf parent) {
        super(io.netty.buffer.UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        writeBytes(parent);
    }
    public net.minecraft.class_2540 method_10793(net.minecraft.class_1799 a0) { return null; }  // writeItemStack
    public net.minecraft.class_2540 method_10804(int a0) { return null; }  // writeVarInt
    public net.minecraft.class_2540 method_10814(String a0) { return null; }  // writeString
    public int method_10816() { return 0; }  // readVarInt
}
