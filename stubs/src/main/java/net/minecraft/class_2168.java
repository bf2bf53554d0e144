// Stand-in for Minecraft's CommandSourceStack (Yarn server.command.ServerCommandSource): who runs a command, with what rights, and where its messages go.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int permissionLevel;
    private final Consumer<class_2561> output;
    private final Consumer<class_2561> errors;

    public class_2168(MinecraftServer server, class_1297 entity, int permissionLevel, Consumer<class_2561> output) {
        this(server, entity, permissionLevel, output, output);
    }

    public class_2168(MinecraftServer server, class_1297 entity, int permissionLevel,
                      Consumer<class_2561> output, Consumer<class_2561> errors) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.output = output;
        this.errors = errors;
    }

    /**
     * The second argument is ignored and feedback always reaches the output; Minecraft can mute it
     * and, when true, also tell operators.
     */
    public void method_9226(Supplier<class_2561> a0, boolean a1) { output.accept(a0.get()); }  // sendFeedback

    public void method_9213(class_2561 a0) { errors.accept(a0); }  // sendError

    public boolean method_9259(int a0) { return permissionLevel >= a0; }  // hasPermissionLevel

    public MinecraftServer method_9211() { return server; }  // getServer

    public class_1297 method_9228() { return entity; }  // getEntity

}
