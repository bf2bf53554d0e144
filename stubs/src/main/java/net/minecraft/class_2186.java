// Stand-in for Minecraft's net.minecraft.commands.arguments.EntityArgument (Yarn command.argument.EntityArgumentType): player arguments (a name, @s, @p, @a).
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private final boolean single;

    private class_2186(boolean single) {
        this.single = single;
    }

    public static net.minecraft.class_2186 method_9308() { return new class_2186(false); }  // players

    public static java.util.Collection<class_3222> method_9312(CommandContext<class_2168> a0, String a1) throws CommandSyntaxException {  // getPlayers
        List<class_3222> players = a0.getArgument(a1, Selector.class).resolve(a0.getSource());
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Only @s, @p and @a with nothing after the letter are accepted here; Minecraft's parser
        // also takes @r and bracketed options such as @a[distance=..5].
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            String kind = reader.canRead() ? String.valueOf(reader.read()) : "";
            if (reader.canRead() && reader.peek() != ' ') {
                reader.setCursor(start);
                throw CommandSyntaxException.at(reader, "Unknown selector type '" + reader.readWord() + "'");
            }
            if (!kind.equals("s") && !kind.equals("p") && !kind.equals("a")) {
                reader.setCursor(start);
                throw CommandSyntaxException.at(reader, "Unknown selector type '@" + kind + "'");
            }
            if (single && kind.equals("a")) {
                reader.setCursor(start);
                throw CommandSyntaxException.at(reader, "Only one player is allowed, but the provided selector allows more than one");
            }
            return new Selector(null, kind.charAt(0));
        }
        // A plain name is looked up as typed; Minecraft's parser also accepts a UUID here.
        String name = reader.readUnquotedString();
        if (name.isEmpty()) {
            throw CommandSyntaxException.at(reader, "Invalid name or UUID");
        }
        return new Selector(name, '\0');
    }

    public static final class Selector {
        private final String name;
        private final char kind;

        Selector(String name, char kind) {
            this.name = name;
            this.kind = kind;
        }

        @SuppressWarnings("unchecked")
        public List<class_3222> resolve(class_2168 source) {
            List<class_3222> result = new ArrayList<>();
            if (kind == 's') {
                if (source.method_9228() instanceof class_3222 self) result.add(self);
                return result;
            }
            net.minecraft.server.MinecraftServer server = source.method_9211();
            if (server == null) return result;
            class_3324 playerManager = server.method_3760();
            if (name != null) {
                class_3222 player = playerManager.method_14566(name);
                if (player != null) result.add(player);
                return result;
            }
            List<class_3222> online = playerManager.method_14571();
            if (online == null) return result;
            if (kind == 'a') {
                result.addAll(online);
            } else if (!online.isEmpty()) {
                // @p measures from the source's entity and, with none, takes the first online
                // player; Minecraft measures from the source's position.
                class_1297 origin = source.method_9228();
                class_3222 nearest = online.get(0);
                if (origin != null) {
                    for (class_3222 player : online) {
                        if (origin.method_5858(player) < origin.method_5858(nearest)) nearest = player;
                    }
                }
                result.add(nearest);
            }
            return result;
        }

        @Override
        public String toString() { return name != null ? name : "@" + kind; }
    }
}
