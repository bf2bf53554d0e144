// Stand-in for Minecraft's CommandSourceStack (Yarn server.command.ServerCommandSource): who runs a command, with what rights, and where its messages go.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    private final MinecraftServer server;
    private final class_1297 entity;
    private final int permissionLevel;
    private final Consumer<class_2561> output;
    private final Consumer<class_2561> errors;

    /**
     * A command source: the server whose players it can name, the entity running the command (null for the
     * console), its permission level (0 for a plain player, 2 for cheats/ops, 4 for the console) and where its
     * feedback and error messages go.
     */
    public class_2168(MinecraftServer server, class_1297 entity, int permissionLevel, Consumer<class_2561> output) {
        this(server, entity, permissionLevel, output, output);
    }

    /** As above, with errors (sendError) going to their own sink. */
    public class_2168(MinecraftServer server, class_1297 entity, int permissionLevel,
                      Consumer<class_2561> output, Consumer<class_2561> errors) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
        this.output = output;
        this.errors = errors;
    }

    /** Sends the feedback to this source's output (broadcasting to other operators is not modelled). */
    public void method_9226(Supplier<class_2561> a0, boolean a1) { output.accept(a0.get()); }  // sendFeedback

    public void method_9213(class_2561 a0) { errors.accept(a0); }  // sendError

    public boolean method_9259(int a0) { return permissionLevel >= a0; }  // hasPermissionLevel

    public MinecraftServer method_9211() { return server; }  // getServer

    public class_1297 method_9228() { return entity; }  // getEntity

    /** The running player, or null if the source is not a player. */
    public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; }  // getPlayer

    public class_3222 method_9207() throws CommandSyntaxException {  // getPlayerOrThrow
        if (entity instanceof class_3222 player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** Host side: this source's permission level. */
    public int getPermissionLevel() { return permissionLevel; }
}
