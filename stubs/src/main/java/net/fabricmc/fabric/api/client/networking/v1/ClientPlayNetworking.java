// Stand-in for Fabric API's ClientPlayNetworking: client-side packet channels; packets pass in memory to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    private static final Queue<Runnable> INCOMING = new ArrayDeque<>();
    public static class_3222 connection;

    private ClientPlayNetworking() { }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buf) {
        // Without a connection the packet is dropped silently, whereas Fabric API throws
        // IllegalStateException.
        if (connection != null) ServerPlayNetworking.deliver(connection, channel, new class_2540(buf.copy()));
    }

    public static void deliver(class_3222 player, class_2960 channel, class_2540 buf) {
        if (connection == null || player != connection) return;
        // Held until flush() runs; Fabric API calls handlers as packets arrive, on the network
        // thread.
        INCOMING.add(() -> {
            PlayChannelHandler handler = RECEIVERS.get(channel);
            if (handler != null) handler.receive(class_310.method_1551(), new class_634(), buf, ClientPlayNetworking::send);
        });
    }

    public static void flush() {
        Runnable next;
        while ((next = INCOMING.poll()) != null) next.run();
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
