// Stand-in for Minecraft's integrated game: a server with one overworld and the player Dev, a client that mirrors it, and a console.
package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

/**
 * Runs the game the way Minecraft's integrated server and client do, one tick at a time: the server handles the
 * client's packets and ticks (with Fabric's tick events), players start tracking what comes into range, the client
 * world is brought in line with the server's entities by id, the client handles the server's packets and ticks,
 * and a frame is drawn. Console lines drive it (see {@link #run}).
 */
public final class Game {
    private static final double REACH = 3.0;
    private static MinecraftServer server;
    private static class_3218 world;
    private static final class_2170 commands = new class_2170();
    private static class_310 client;
    private static class_638 clientWorld;
    private static final Map<String, class_3222> players = new LinkedHashMap<>();
    private static final Map<class_3222, Set<Integer>> tracked = new HashMap<>();
    private static final Map<String, Map.Entry<class_1297, class_2487>> left = new HashMap<>();  // saved on leaving, by name or id

    private Game() { }

    public static void main(String[] args) throws Exception {
        // Only this mod's en_us file is read, straight into the language map, whereas Minecraft
        // loads the chosen language from the game's and every mod's assets through its resource
        // manager.
        try (var lang = Game.class.getClassLoader().getResourceAsStream("assets/tvd-vampires/lang/en_us.json")) {
            JsonObject json = new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), JsonObject.class);
            json.entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
        Launcher.runEntrypoints();
        start();
        Reader source = args.length > 0 ? new FileReader(args[0], StandardCharsets.UTF_8) : new InputStreamReader(System.in, StandardCharsets.UTF_8);
        try (BufferedReader in = new BufferedReader(source)) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.strip();
                if (line.isEmpty() || line.startsWith("#")) continue;
                Output.line("> " + line);
                try {
                    run(players.get("Dev"), line);
                } catch (RuntimeException e) {
                    Output.line("error: " + e);
                }
            }
        }
        System.exit(0);
    }

    /** Starts the server with its commands, the client, and Dev's session. */
    private static void start() {
        server = new MinecraftServer();
        world = server.method_30002();
        // The day time starts at 6000 here, whereas a new Minecraft world starts at 0.
        world.setTimeOfDay(6000);
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), new class_7157(), class_2170.class_5364.field_25421);
        client = new class_310();
        clientWorld = new class_638(world);
        client.field_1687 = clientWorld;
        join("Dev", 0, 0);
    }

    /** A player joins the server; Dev's client connects as him. */
    private static class_3222 join(String name, double x, double z) {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(server, world, profile);
        player.method_5814(x, 0, z);
        if (left.containsKey(name)) player.method_5749(left.remove(name).getValue());  // the player's saved data
        players.put(name, player);
        server.method_3760().add(player);
        if (name.equals("Dev")) connect(player);
        joined(player);
        Output.line("join " + player.who());
        return player;
    }

    /** The server's part of a join: Fabric's JOIN event, with a sender to that player. */
    private static void joined(class_3222 player) {
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, (c, b) -> ServerPlayNetworking.send(player, c, b), server);
    }

    private static void connect(class_3222 player) {
        ClientPlayNetworking.connection = player;
        class_746 local = new class_746(client, clientWorld, player.method_7334());
        local.method_5838(player.method_5628());
        local.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
        clientWorld.method_8649(local);
        client.field_1724 = local;
    }

    /** One game tick: server, tracking, client mirror, client, frame. */
    private static void tick() {
        // Server and client run one after the other on this one thread within each tick, whereas
        // Minecraft's integrated server ticks on its own thread alongside the client.
        ServerPlayNetworking.flush();
        server.tick();
        for (class_3222 player : players.values()) {
            Set<Integer> seen = tracked.computeIfAbsent(player, p -> new HashSet<>());
            for (class_1297 entity : world.entities()) {
                // Each entity starts being tracked at most once for each entry in the tracked map,
                // and STOP_TRACKING is never fired. Minecraft with Fabric API fires STOP_TRACKING
                // when the entity leaves range or is removed, and fires START_TRACKING again when
                // it comes back.
                if (entity != player && PlayerLookup.tracking(entity).contains(player) && seen.add(entity.method_5628())) {
                    EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(entity, player);
                }
            }
        }
        mirror();
        ClientPlayNetworking.flush();
        client.method_1574();
        client.field_1692 = target(client.field_1724, clientWorld);
        // Exactly one frame is drawn after each tick here, whereas Minecraft's client draws frames
        // at its own rate, often several between two ticks.
        client.gameRenderer().render(1f);
        client.hostRenderFrame();
    }

    /** Brings the client world in line with the server's entities: same ids, positions, health and effects. */
    private static void mirror() {
        clientWorld.setTimeOfDay(world.method_8532());  // as the server's time packets do
        clientWorld.setTime(world.method_8510());
        Set<Integer> alive = new HashSet<>();
        for (class_1297 from : world.entities()) {
            int id = from.method_5628();
            alive.add(id);
            class_1297 to = clientWorld.method_8469(id);
            if (to == null) {
                to = from instanceof class_3222 p ? new class_742(clientWorld, p.method_7334()) : from.method_5864().method_5883(clientWorld);
                if (to == null) continue;
                to.method_5838(id);
                to.method_5808(from.method_23317(), from.method_23318(), from.method_23321(), from.method_36454(), from.method_36455());  // no motion from the spawn point
                clientWorld.method_8649(to);
            }
            // The client copy jumps to the server's position in this one step. Minecraft's client
            // instead eases living entities toward a received position over several ticks.
            to.field_6014 = to.method_23317();
            to.field_6036 = to.method_23318();
            to.field_5969 = to.method_23321();
            to.field_5982 = to.method_36454();
            to.method_5814(from.method_23317(), from.method_23318(), from.method_23321());
            to.method_36456(from.method_36454());
            to.method_36457(from.method_36455());
            to.method_18799(from.method_18798());
            to.method_18380(from.method_18376());
            to.method_5660(from.method_5715());
            to.method_5728(from.method_5624());
            to.field_6012 = from.field_6012;
            if (from instanceof class_1309 f && to instanceof class_1309 t) {
                t.method_5847(f.field_6241);
                t.method_5636(f.field_6283);
                t.field_6235 = f.field_6235;
                // Only these four attributes are copied to the client entity, whereas Minecraft's
                // server sends the client every attribute that is marked as tracked.
                for (class_1320 synced : new class_1320[]{class_5134.field_23716, class_5134.field_23719, class_5134.field_23723, class_5134.field_23724}) {
                    if (t.method_5996(synced) != null && f.method_5996(synced) != null) t.method_5996(synced).method_26833(f.method_5996(synced));
                }
                t.method_6033(f.method_6032());
                t.method_5855(f.method_5669());
                t.method_6088().clear();
                t.method_6088().putAll(f.method_6088());
            }
            if (from instanceof class_1657 f && to instanceof class_1657 t) {
                t.setGameMode(f.gameMode());
                for (int i = 0; i < 41; i++) t.method_31548().method_5447(i, f.method_31548().method_5438(i));
                t.method_31548().field_7545 = f.method_31548().field_7545;
                var rings = dev.emi.trinkets.api.TrinketsApi.getTrinketComponent(f).get().getInventories();  // worn trinkets are synced
                for (int i = 0; i < rings.size(); i++) dev.emi.trinkets.api.TrinketsApi.getTrinketComponent(t).get().getInventories().get(i).method_5447(0, rings.get(i).method_5438(0));
                t.method_7344().method_7580(f.method_7344().method_7586());
                t.method_7344().method_7581(f.method_7344().method_7589());
            }
        }
        for (class_1297 entity : clientWorld.entities()) {
            if (!alive.contains(entity.method_5628())) clientWorld.removeEntity(entity.method_5628());
        }
    }

    /** The living entity the player looks at within reach, if any. */
    private static class_1297 target(class_1657 player, class_1937 in) {
        if (player == null) return null;
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1019(player.method_5720().method_1021(REACH));
        // Blocks do not stop this search, and only living, non-spectator entities can be picked.
        // Minecraft's crosshair check stops at the block in the way and can also pick other
        // entities, such as boats.
        class_3966 hit = class_1675.method_18077(in, player, eye, end, player.method_5829().method_18804(end.method_1020(eye)).method_1014(1.0),
            e -> e instanceof class_1309 && !e.method_7325());
        return hit == null ? null : hit.method_17782();
    }

    /** Runs one console line as the given player. */
    static void run(class_3222 actor, String line) throws Exception {
        if (line.startsWith("/")) {
            class_2168 source = new class_2168(server, actor, actor == players.get("Dev") ? 4 : 0, t -> Output.line("chat: " + t.method_10851()));
            commands.execute(source, line);
            return;
        }
        String[] a = line.split("\\s+");
        switch (a[0]) {
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
            }
            case "time" -> world.setTimeOfDay(Long.parseLong(a[1]));
            case "summon" -> {
                class_1297 entity = class_1299.method_5898(a[1]).orElseThrow().method_5883(world);
                entity.method_5814(actor.method_23317() + d(a, 2), actor.method_23318() + d(a, 3), actor.method_23321() + d(a, 4));
                world.method_8649(entity);
                Output.line("summoned " + entity.who());
            }
            case "give" -> {
                class_1799 stack = new class_1799(class_7923.field_41178.method_10223(new class_2960(a[1])), a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (actor.method_6047().method_7960()) actor.method_31548().method_5447(actor.method_31548().field_7545, stack);
                else actor.method_31548().method_7394(stack);
            }
            case "look" -> {
                double dx = d(a, 1), dy = d(a, 2) - actor.method_5751(), dz = d(a, 3);  // at a point from the feet, as summon places
                float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
                float pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
                for (class_1297 p : new class_1297[]{actor, clientWorld.method_8469(actor.method_5628())}) {
                    if (p == null) continue;
                    p.method_36456(yaw);
                    p.method_36457(pitch);
                    if (p instanceof class_1309 l) {
                        l.method_5847(yaw);
                        l.method_5636(yaw);
                    }
                }
                client.field_1692 = target(client.field_1724, clientWorld);
            }
            case "key" -> {
                boolean tap = a[2].equals("tap");
                if (!client.hostKey(a[1], tap || a[2].equals("down"))) Output.line("error: no key " + a[1]);
                if (tap) client.hostKey(a[1], false);
            }
            case "use" -> {
                class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(actor, world, class_1268.field_5808);
                if (result.method_5467() == class_1269.field_5811) {
                    result = actor.method_6047().method_7909() == null ? result : actor.method_6047().method_7909().method_7836(world, actor, class_1268.field_5808);
                }
                actor.method_31548().method_5447(actor.method_31548().field_7545, result.method_5466());
            }
            case "attack" -> {
                class_1297 target = target(actor, world);
                if (target == null) Output.line("attack: nothing in reach");
                else if (AttackEntityCallback.EVENT.invoker().interact(actor, world, class_1268.field_5808, target, null) == class_1269.field_5811) {
                    actor.method_7324(target);
                }
            }
            case "tooltip" -> {
                List<class_2561> lines = new ArrayList<>();
                actor.method_6047().method_7909().method_7851(actor.method_6047(), world, lines, class_1836.field_41070);
                lines.forEach(t -> Output.line("tooltip: " + t.method_10851()));
            }
            case "sleep" -> ((class_1309) entity(a[1])).method_18403(entity(a[1]).method_24515());  // in a bed where it stands
            case "effect" -> {
                class_1291 effect = class_7923.field_41174.method_10223(new class_2960(a[1]));
                if (effect == null) Output.line("error: no effect " + a[1]);
                else actor.method_6092(new class_1293(effect, Integer.parseInt(a[2]), 0));
            }
            case "sneak" -> actor.method_5660(a[1].equals("on"));
            case "sprint" -> actor.method_5728(a[1].equals("on"));
            case "rain" -> world.setRaining(a[1].equals("on"));
            case "gamemode" -> actor.setGameMode(class_1934.method_8385(a[1]));
            case "block" -> world.method_8501(pos(actor, a), class_7923.field_41175.method_10223(new class_2960(a[4])).method_9564());
            case "useblock" -> {  // right-click the block at dx dy dz: Fabric's UseBlockCallback first, then the block (a cake is eaten from)
                class_2338 at = pos(actor, a);
                // When the callback passes, only a cake reacts here, whereas Minecraft would run
                // the use action of whatever block state is at that position.
                if (UseBlockCallback.EVENT.invoker().interact(actor, world, class_1268.field_5808, new class_3965(new class_243(at.method_10263(), at.method_10264(), at.method_10260()), at, false)) == class_1269.field_5811
                    && world.method_8320(at).method_27852(class_2246.field_10183)) class_2272.method_9719(world, at, world.method_8320(at), actor);
            }
            case "damage" -> entity(a[1]).method_5643(actor.method_48923().method_48795(class_5321.method_29179(class_7924.field_42534, new class_2960(a.length > 3 ? a[3] : "generic"))), (float) d(a, 2));
            case "food" -> player(a[1]).method_7344().method_7580(Integer.parseInt(a[2]));
            case "armor" -> actor.method_5996(class_5134.field_23724).method_6192(d(a, 1));
            case "fall" -> actor.method_5747((float) d(a, 1), 1f, actor.method_48923().method_48827());
            case "scroll" -> {  // the client tells the server the hotbar slot it picked
                client.hostScroll(d(a, 1));
                actor.method_31548().field_7545 = client.field_1724.method_31548().field_7545;
            }
            case "shoot" -> ((class_1547) entity(a[1])).method_7105((class_1309) entity(a[2]), 1f);
            case "walk" -> {
                for (int i = Integer.parseInt(a[1]); i > 0; i--, tick()) actor.field_6250 = 1f;
                actor.field_6250 = 0f;
                Output.line(String.format(Locale.ROOT, "at %.1f %.1f", actor.method_23317(), actor.method_23321()));
            }
            case "player" -> join(a[1], actor.method_23317() + 2, actor.method_23321());
            case "as" -> run(player(a[1]), line.substring(line.indexOf(a[1]) + a[1].length()).strip());
            case "render" -> Output.line("render " + (a.length > 1 ? entity(a[1]).who() + " " + client.gameRenderer().describePose((class_1309) clientWorld.method_8469(entity(a[1]).method_5628()), 1f)
                : client.gameRenderer().describeFrame()));
            case "screen" -> Output.line("saved " + client.saveScreenshot(a[1]));
            case "text" -> client.hostRenderFrame().hostTexts.forEach(t -> Output.line("text: " + t));
            case "click" -> client.hostClick(d(a, 1), d(a, 2));
            case "wait" -> Thread.sleep(Long.parseLong(a[1]));  // real time passes (screens debounce by the clock)
            case "respawn" -> respawn(a.length > 1 ? player(a[1]) : actor);
            case "leave" -> {  // a player disconnects, or a mob's chunk unloads: saved, then gone
                class_1297 gone = entity(a[1]);
                String key = gone instanceof class_3222 p ? p.method_7334().getName() : a[1];
                if (gone instanceof class_3222 p) {
                    ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.field_13987, server);
                    server.method_3760().remove(p);
                    players.remove(key);
                    tracked.remove(p);
                }
                class_2487 tag = new class_2487();
                gone.method_5652(tag);
                left.put(key, Map.entry(gone, tag));
                world.removeEntity(gone.method_5628());
                Output.line("leave " + gone.who());
            }
            case "rejoin" -> {  // ... and comes back from what was saved
                class_1297 gone = left.get(a[1]).getKey();
                if (gone instanceof class_3222) join(a[1], actor.method_23317() + 2, actor.method_23321());
                else {
                    class_1297 back = gone.method_5864().method_5883(world);
                    back.method_5749(left.remove(a[1]).getValue());
                    back.method_5814(gone.method_23317(), gone.method_23318(), gone.method_23321());
                    world.method_8649(back);
                    Output.line("rejoin " + back.who());
                }
            }
            case "client" -> {  // Dev's client leaves and connects as another player, who joins anew
                ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
                clientWorld.removeEntity(player(a[1]).method_5628());
                connect(player(a[1]));
                joined(player(a[1]));
            }
            case "mixins" -> {
                Set<String> configured = new TreeSet<>();
                Launcher.mixinConfigs().values().forEach(configured::addAll);
                configured.removeAll(Launcher.appliedMixins());
                Output.line("mixins applied " + Launcher.appliedMixins().size() + " missing " + configured);
                for (String key : new String[]{"main", "client"}) {
                    Output.line("entrypoint " + key + " " + Launcher.entrypoints(key).stream().map(e -> e.getClass().getName()).toList());
                }
            }
            case "state" -> Output.line(state(a.length > 1 ? entity(a[1]) : actor));
            default -> Output.line("error: unknown line " + a[0]);
        }
    }

    /** A dead player comes back: a new player entity, copied from the old one, with Fabric's respawn events. */
    private static void respawn(class_3222 old) {
        class_3222 player = new class_3222(server, world, old.method_7334());
        player.method_14203(old, false);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, false);
        server.method_3760().remove(old);
        world.removeEntity(old.method_5628());
        players.put(old.method_7334().getName(), player);
        tracked.remove(old);
        server.method_3760().add(player);
        if (old == ClientPlayNetworking.connection) {
            clientWorld.removeEntity(old.method_5628());
            connect(player);
        }
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, false);
        Output.line("respawn " + player.who());
    }

    /**
     * One line of what a player or entity is: health, food or blood, effects, and for players the mod's vampire
     * data (read by name, as the host cannot see the mod's classes when it is built).
     */
    private static String state(class_1297 entity) throws Exception {
        StringBuilder out = new StringBuilder("state ").append(entity.who());
        if (entity instanceof class_1309 living) {
            out.append(String.format(Locale.ROOT, " health %.1f/%.1f", living.method_6032(), living.method_6063()));
            ClassLoader mod = Game.class.getClassLoader();
            Object blood = mod.loadClass("name.modid.vampire.Blood").getField("INSTANCE").get(null);
            if (!(entity instanceof class_1657)) out.append(String.format(Locale.ROOT, " blood %.1f", (Float) blood.getClass().getMethod("get", class_1309.class).invoke(blood, living)));
            List<String> effects = new ArrayList<>();
            living.method_6088().forEach((type, instance) -> effects.add(class_7923.field_41174.method_10221(type).method_12832() + ":" + instance.method_5584()));
            out.append(" effects ").append(effects);
        }
        if (entity instanceof class_1657 player) {
            out.append(" food ").append(player.method_7344().method_7586()).append(" mode ").append(player.gameMode());
            Object vampirism = Game.class.getClassLoader().loadClass("name.modid.vampire.Vampirism").getField("INSTANCE").get(null);
            Object data = vampirism.getClass().getMethod("data", class_1657.class).invoke(vampirism, player);
            Object age = Game.class.getClassLoader().loadClass("name.modid.vampire.VampireAge").getField("INSTANCE").get(null);
            out.append(" vampire ").append(vampirism.getClass().getMethod("isVampire", class_1657.class).invoke(null, player));
            for (String field : new String[]{"level", "xp", "sireName", "progeny", "transition", "stateFlags", "ringForbidden", "glowingEyes", "eyeMask", "speedStage"}) {
                String getter = (field.startsWith("is") ? "" : "get") + Character.toUpperCase(field.charAt(0)) + field.substring(1);
                out.append(' ').append(field).append(' ').append(data.getClass().getMethod(getter).invoke(data));
            }
            out.append(String.format(Locale.ROOT, " attack %.2f speed %.4f jump %.3f mining %.2f", player.method_26825(class_5134.field_23721),
                player.method_26825(class_5134.field_23719), player.method_6106(), player.method_7351(class_2246.field_10340.method_9564())));
            if (clientWorld.method_8469(player.method_5628()) instanceof class_1657 seen)  // the flags Dev's client knows
                out.append(" clientFlags ").append(data.getClass().getMethod("getStateFlags").invoke(vampirism.getClass().getMethod("data", class_1657.class).invoke(vampirism, seen)));
            Object seenBy = Game.class.getClassLoader().loadClass("name.modid.client.ClientVampire").getField("INSTANCE").get(null);  // the eyes the client was told of
            out.append(" clientEyes ").append(seenBy.getClass().getMethod("eyeMaskOf", class_1657.class).invoke(seenBy, player));
            out.append(" days ").append(age.getClass().getMethod("days", class_1657.class).invoke(age, player));
            if (!player.method_6047().method_7960()) out.append(" hand ").append(class_7923.field_41178.method_10221(player.method_6047().method_7909())).append(' ').append(player.method_6047().method_7947());
        }
        Object actions = Game.class.getClassLoader().loadClass("name.modid.client.VampireActions").getField("INSTANCE").get(null);
        for (String map : new String[]{"Actor", "Target"}) {  // the action Dev's client shows this entity doing / undergoing
            Object action = ((Map<?, ?>) actions.getClass().getMethod("getBy" + map).invoke(actions)).get(entity.method_5628());
            if (action != null) out.append(map.equals("Actor") ? " action " : " actionOn ").append(action.getClass().getMethod("getType").invoke(action));
        }
        if (entity instanceof class_1309 l && !(l instanceof class_1657)) out.append(String.format(Locale.ROOT, " speed %.3f seen %.0f%%", l.method_26825(class_5134.field_23719),  // Dev's client's blood %
            100 * (Float) Game.class.getClassLoader().loadClass("name.modid.client.ClientVampire").getMethod("bloodFraction", int.class).invoke(null, l.method_5628())));
        if (!entity.method_5752().isEmpty()) out.append(" tags ").append(entity.method_5752());
        if (((Set<?>) actions.getClass().getMethod("getRibless").invoke(actions)).contains(entity.method_5628())) out.append(" ribless");  // as Dev's client knows
        return out.toString();
    }

    private static double d(String[] a, int i) { return a.length > i ? Double.parseDouble(a[i]) : 0.0; }

    private static class_2338 pos(class_1297 from, String[] a) {
        return class_2338.method_49637(from.method_23317() + d(a, 1), from.method_23318() + d(a, 2), from.method_23321() + d(a, 3));
    }

    private static class_3222 player(String name) {
        class_3222 player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    /** A player by name, or an entity by id. */
    private static class_1297 entity(String who) {
        if (players.containsKey(who)) return players.get(who);
        class_1297 entity = world.method_8469(Integer.parseInt(who.replace("#", "")));
        if (entity == null) throw new IllegalArgumentException("no entity " + who);
        return entity;
    }
}
