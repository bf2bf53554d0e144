// Stand-in for Minecraft's FriendlyByteBuf (Yarn network.PacketByteBuf): a Netty buffer with Minecraft's value codecs.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class class_2540 extends UnpooledHeapByteBuf {
    /**
     * Copies the parent's readable bytes into a new heap buffer, so reads and writes leave the
     * parent untouched; Minecraft wraps the parent and delegates to it.
     */
    public class_2540(ByteBuf parent) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        writeBytes(parent, parent.readerIndex(), parent.readableBytes());
    }

    public class_2540 method_10804(int a0) {  // writeVarInt
        while ((a0 & ~0x7F) != 0) {
            writeByte((a0 & 0x7F) | 0x80);
            a0 >>>= 7;
        }
        writeByte(a0);
        return this;
    }

    public int method_10816() {  // readVarInt
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    public class_2540 method_10814(String a0) {  // writeString
        byte[] bytes = a0.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String method_19772() {  // readString
        // No length limit or negative length is checked here; Minecraft's readString rejects
        // over-long input.
        int n = method_10816();
        String s = toString(readerIndex(), n, StandardCharsets.UTF_8);
        skipBytes(n);
        return s;
    }

    public class_2540 method_10793(class_1799 a0) {  // writeItemStack
        if (a0.method_7960()) {
            writeBoolean(false);
            return this;
        }
        writeBoolean(true);
        // The item goes out as its id string; Minecraft writes the item's numeric registry id as a
        // VarInt.
        method_10814(class_7923.field_41178.method_10221(a0.method_7909()).toString());
        writeByte(a0.method_7947());
        method_10794(a0.method_7969());
        return this;
    }

    public class_1799 method_10819() {  // readItemStack
        if (!readBoolean()) return class_1799.field_8037;
        class_1792 item = class_7923.field_41178.method_10223(new class_2960(method_19772()));
        class_1799 stack = new class_1799(item, readByte());
        class_2487 nbt = method_10798();
        if (nbt != null) {
            for (String key : nbt.method_10541()) stack.method_7948().method_10566(key, nbt.method_10580(key));
        }
        return stack;
    }

    public class_2540 method_10794(class_2487 a0) {  // writeNbt
        if (a0 == null) writeByte(0);
        else writeTag(a0);
        return this;
    }

    public class_2487 method_10798() {  // readNbt
        return readTag() instanceof class_2487 c ? c : null;
    }

    /**
     * Uses VarInt counts, VarInt-prefixed strings and no end markers, so this is not the binary
     * NBT format Minecraft writes.
     */
    private void writeTag(class_2520 tag) {
        writeByte(tag.method_10711());
        if (tag instanceof class_2487 c) {
            method_10804(c.method_10541().size());
            for (String key : c.method_10541()) {
                method_10814(key);
                writeTag(c.method_10580(key));
            }
        } else if (tag instanceof class_2499 l) {
            method_10804(l.size());
            for (class_2520 e : l) writeTag(e);
        } else {
            class_2487 holder = new class_2487();
            holder.method_10566("v", tag);
            switch (tag.method_10711()) {
                case 1 -> writeBoolean(holder.method_10577("v"));
                case 3 -> writeInt(holder.method_10550("v"));
                case 4 -> writeLong(holder.method_10537("v"));
                case 5 -> writeFloat(holder.method_10583("v"));
                case 6 -> writeDouble(holder.method_10574("v"));
                case 8 -> method_10814(holder.method_10558("v"));
                case 11 -> {
                    int[] a = holder.method_10561("v");
                    method_10804(a.length);
                    for (int i : a) writeInt(i);
                }
                default -> throw new IllegalArgumentException("Unknown tag type " + tag.method_10711());
            }
        }
    }

    private class_2520 readTag() {
        byte type = readByte();
        if (type == 0) return null;
        if (type == 10) {
            class_2487 c = new class_2487();
            int n = method_10816();
            for (int i = 0; i < n; i++) {
                String key = method_19772();
                c.method_10566(key, readTag());
            }
            return c;
        }
        if (type == 9) {
            class_2499 l = new class_2499();
            int n = method_10816();
            for (int i = 0; i < n; i++) l.add(readTag());
            return l;
        }
        class_2487 holder = new class_2487();
        switch (type) {
            case 1 -> holder.method_10556("v", readBoolean());
            case 3 -> holder.method_10569("v", readInt());
            case 4 -> holder.method_10544("v", readLong());
            case 5 -> holder.method_10548("v", readFloat());
            case 6 -> holder.method_10549("v", readDouble());
            case 8 -> holder.method_10582("v", method_19772());
            case 11 -> {
                int[] a = new int[method_10816()];
                for (int i = 0; i < a.length; i++) a[i] = readInt();
                holder.method_10539("v", a);
            }
            default -> throw new IllegalArgumentException("Unknown tag type " + type);
        }
        return holder.method_10580("v");
    }
}
