// Stand-in for Fabric API's ServerPlayNetworking: server-side packet channels; packets pass in memory to the client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
    private static final Queue<Runnable> INCOMING = new ArrayDeque<>();

    private ServerPlayNetworking() { }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Only ClientPlayNetworking.connection receives it, and packets to other players are
        // dropped; Fabric API sends to any player.
        ClientPlayNetworking.deliver(player, channel, new class_2540(buf.copy()));
    }

    public static void deliver(class_3222 player, class_2960 channel, class_2540 buf) {
        // Runs at flush(), not as it arrives on the network thread as in Fabric API.
        INCOMING.add(() -> {
            PlayChannelHandler handler = RECEIVERS.get(channel);
            if (handler == null) return;
            MinecraftServer server = player.method_5682();
            class_3244 connection = new class_3244(player);
            handler.receive(server, player, connection, buf, (c, b) -> send(player, c, b));
        });
    }

    public static void flush() {
        Runnable next;
        while ((next = INCOMING.poll()) != null) next.run();
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
