// Stand-in for Fabric Loader's Knot launcher: reads fabric.mod.json, applies the mods' mixins, runs their entrypoints.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinConfig;
import org.spongepowered.asm.mixin.extensibility.IMixinErrorHandler;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;
import org.spongepowered.asm.mixin.transformer.Config;

/**
 * The game host's way in. {@link #launch} sets Mixin up once per JVM (side CLIENT, phase DEFAULT, every mod's
 * configs from every {@code fabric.mod.json} on the classpath), loads all mixin targets (so a missing target or
 * injection point fails at start), then runs the game's {@code main} inside {@link #classLoader()}. The game calls
 * {@link #runEntrypoints()} where Fabric would (before the integrated server and client start).
 */
public final class Launcher {
    private record Entrypoint(String modId, String adapter, String value) {}

    static final KnotClassLoader loader = new KnotClassLoader(MixinServiceKnot.source());
    private static Throwable failure;
    private static boolean started;
    private static final Map<String, List<Entrypoint>> declared = new LinkedHashMap<>();
    private static final Map<String, List<Object>> instances = new LinkedHashMap<>();
    private static final Set<String> ran = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> configPackages = new LinkedHashMap<>();
    private static final Map<String, List<String>> configMixins = new LinkedHashMap<>();
    private static final Map<String, List<String>> mixinTargets = new LinkedHashMap<>();
    private static final Set<String> applied = ConcurrentHashMap.newKeySet();

    private Launcher() {}

    /** Sets Mixin up (once), loads {@code gameMainClass} through the transforming loader and runs its main(args). */
    public static void launch(String gameMainClass, String[] args) {
        String path = gameMainClass.replace('.', '/') + ".class";
        URL url = MixinServiceKnot.source().getResource(path);
        if (url != null && !gameMainClass.startsWith(KnotClassLoader.LAUNCH_PACKAGE)) {
            loader.addRootOf(url, path); // a host outside the stubs module still runs inside, with its neighbours
        }
        ClassLoader cl = classLoader();
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(cl);
        try {
            Method main = Class.forName(gameMainClass, true, cl).getMethod("main", String[].class);
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw Launcher.<RuntimeException>sneaky(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start " + gameMainClass, e);
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    /** The transforming class loader (Mixin set up first). Load anything that must see mixins through it. */
    public static ClassLoader classLoader() {
        setup();
        return loader;
    }

    /** {@code Class.forName(name, true, classLoader())}. */
    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, classLoader());
    }

    /** Runs the {@code main} entrypoints ({@code onInitialize}), then the {@code client} ones ({@code onInitializeClient}); once per JVM. */
    public static void runEntrypoints() {
        runEntrypoints("main");
        runEntrypoints("client");
    }

    /** Runs one entrypoint stage ("main", "client" or "server") once per JVM; later calls do nothing. */
    public static synchronized void runEntrypoints(String key) {
        String method = switch (key) {
            case "main" -> "onInitialize";
            case "client" -> "onInitializeClient";
            case "server" -> "onInitializeServer";
            default -> throw new IllegalArgumentException("Fabric does not run entrypoint stage '" + key + "'");
        };
        if (!ran.add(key)) return;
        List<Entrypoint> list = declared().getOrDefault(key, List.of());
        List<Object> objects = entrypoints(key);
        // The loop stops at the first entrypoint that throws, whereas Fabric Loader calls every
        // entrypoint of the stage and then throws one exception carrying all the failures.
        for (int i = 0; i < objects.size(); i++) {
            Object o = objects.get(i);
            try {
                // The method is looked up by name, so the class need not implement ModInitializer
                // or ClientModInitializer, which Fabric Loader requires.
                o.getClass().getMethod(method).invoke(o);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Could not execute entrypoint stage '" + key + "' due to errors, provided by '"
                        + list.get(i).modId + "' (" + list.get(i).value + ")", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(list.get(i).value + " has no public " + method + "()", e);
            }
        }
    }

    /** The objects behind one entrypoint key (e.g. "fabric-datagen"), made through the transforming loader once. */
    public static synchronized List<Object> entrypoints(String key) {
        List<Object> out = instances.get(key);
        if (out == null) {
            out = new ArrayList<>();
            for (Entrypoint e : declared().getOrDefault(key, List.of())) out.add(instantiate(e));
            instances.put(key, out = Collections.unmodifiableList(out));
        }
        return out;
    }

    /** Mixin config name → the mixin classes it applies on this (client) side: its {@code mixins} and {@code client} lists. */
    public static Map<String, List<String>> mixinConfigs() {
        setup();
        return Collections.unmodifiableMap(configMixins);
    }

    /** Mixin class names applied to a class loaded so far (all of them once {@link #launch}/{@link #classLoader()} ran). */
    public static Set<String> appliedMixins() {
        return Collections.unmodifiableSet(new TreeSet<>(applied));
    }

    /** Loads (without initialising) every class a configured mixin targets; returns {@link #appliedMixins()}. */
    public static Set<String> loadMixinTargets() {
        ClassLoader cl = classLoader();
        Set<String> targets = new TreeSet<>();
        mixinTargets.values().forEach(targets::addAll);
        for (String target : targets) {
            Class<?> c;
            try {
                c = Class.forName(target, false, cl);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin target " + target + " does not exist", e);
            }
            if (c.getClassLoader() != cl) {
                throw new IllegalStateException("Mixin target " + target + " lies outside the stubs module and the mods' roots,"
                        + " so it loads untransformed from " + c.getProtectionDomain().getCodeSource());
            }
        }
        return appliedMixins();
    }

    // ---------------------------------------------------------------------------------------------------------------

    private static synchronized void setup() {
        if (failure != null) throw new IllegalStateException("The launcher failed to start: " + failure, failure);
        if (started) return;
        started = true;
        try {
            start();
        } catch (Throwable t) {
            failure = t;
            throw t;
        }
    }

    private static void start() {
        ClassLoader parent = MixinServiceKnot.source();
        String self = Launcher.class.getName().replace('.', '/') + ".class";
        loader.addRootOf(parent.getResource(self), self); // the stubs module: Minecraft, Fabric API, the host

        List<String> configs = new ArrayList<>();
        Map<String, String> configMods = new LinkedHashMap<>();
        try {
            // Mods come only from fabric.mod.json files visible to the parent loader, with no
            // dependency or version checks; Fabric Loader also scans the mods folder and resolves
            // dependencies.
            for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
                loader.addRootOf(url, "fabric.mod.json");
                JsonObject mod = readJson(url.openStream(), url.toString());
                String modId = mod.get("id").getAsString();
                for (JsonElement e : array(mod, "mixins")) {
                    String config = e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString();
                    String env = e.isJsonObject() && e.getAsJsonObject().has("environment")
                            ? e.getAsJsonObject().get("environment").getAsString() : "*";
                    if (!env.equals("server")) {
                        configs.add(config);
                        configMods.put(config, modId);
                    }
                }
                JsonObject points = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
                for (String key : points.keySet()) {
                    for (JsonElement e : points.getAsJsonArray(key)) {
                        JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
                        declared.computeIfAbsent(key, k -> new ArrayList<>()).add(new Entrypoint(modId,
                                o != null && o.has("adapter") ? o.get("adapter").getAsString() : "default",
                                o != null ? o.get("value").getAsString() : e.getAsString()));
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }

        MixinBootstrap.init();
        // The side is always CLIENT here, whereas Fabric Loader picks CLIENT or SERVER from the
        // environment it launches in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : configs) {
            Mixins.addConfiguration(config);
            readConfig(config);
        }
        for (Config c : Mixins.getConfigs()) {
            IMixinConfig config = c.getConfig();
            String modId = configMods.get(config.getName());
            // Only the mod id is attached, whereas Fabric Loader's mixin bootstrap also tags each
            // config with a Mixin compatibility level.
            if (modId != null && !config.hasDecoration(FabricUtil.KEY_MOD_ID)) config.decorate(FabricUtil.KEY_MOD_ID, modId);
        }
        MixinExtrasBootstrap.init();
        Mixins.registerErrorHandlerClass(FailLoudly.class.getName());
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot move Mixin to the DEFAULT phase", e);
        }
        loadMixinTargets();
    }

    /** Reads a mixin config: its package, the mixins that apply on the client, and each mixin's @Mixin targets. */
    private static void readConfig(String name) {
        InputStream in = MixinServiceKnot.source().getResourceAsStream(name);
        if (in == null) throw new IllegalStateException("Mixin config " + name + " is not on the classpath");
        JsonObject json = readJson(in, name);
        String pkg = json.has("package") ? json.get("package").getAsString() + "." : "";
        configPackages.put(name, pkg);
        List<String> mixins = new ArrayList<>();
        for (String list : new String[] {"mixins", "client"}) {
            for (JsonElement e : array(json, list)) mixins.add(pkg + e.getAsString());
        }
        configMixins.put(name, Collections.unmodifiableList(mixins));
        for (String mixin : mixins) {
            ClassNode node = new ClassNode();
            try {
                new ClassReader(MixinServiceKnot.classBytes(mixin)).accept(node, ClassReader.SKIP_CODE);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Mixin " + mixin + " listed in " + name + " does not exist", e);
            }
            List<String> targets = new ArrayList<>();
            List<AnnotationNode> annotations = node.invisibleAnnotations == null ? List.of() : node.invisibleAnnotations;
            for (AnnotationNode a : annotations) {
                if (!a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;") || a.values == null) continue;
                for (int i = 0; i < a.values.size(); i += 2) {
                    for (Object v : (List<?>) a.values.get(i + 1)) {
                        if (v instanceof Type t) targets.add(t.getClassName());
                        else if (v instanceof String s && a.values.get(i).equals("targets")) targets.add(s.replace('/', '.'));
                    }
                }
            }
            for (String t : targets) {
                if (MixinServiceKnot.source().getResource(t.replace('.', '/') + ".class") == null) {
                    throw new IllegalStateException("Mixin " + mixin + " targets " + t + ", which does not exist");
                }
            }
            mixinTargets.put(mixin, targets);
        }
    }

    /** Called after a class was transformed without error, with the audit trail's "config:Name from mod id" entries. */
    static void recordApplied(List<String> infos) {
        for (String info : infos) {
            int colon = info.indexOf(':'), from = info.indexOf(" from mod ");
            String config = info.substring(0, colon);
            applied.add(configPackages.getOrDefault(config, "") + info.substring(colon + 1, from < 0 ? info.length() : from));
        }
    }

    private static Map<String, List<Entrypoint>> declared() {
        setup();
        return declared;
    }

    private static Object instantiate(Entrypoint e) {
        try {
            // Fabric Loader's default adapter accepts the Class::method and Class::field forms,
            // but here they are refused.
            if (e.value.contains("::")) throw new IllegalArgumentException("method/field entrypoints are not supported");
            Class<?> c = Class.forName(e.value, true, loader);
            if (e.adapter.equals("kotlin")) { // a Kotlin object: its INSTANCE
                for (Field f : c.getDeclaredFields()) {
                    if (f.getName().equals("INSTANCE") && Modifier.isStatic(f.getModifiers()) && f.getType() == c) return f.get(null);
                }
            } else if (!e.adapter.equals("default")) {
                throw new IllegalArgumentException("unknown language adapter " + e.adapter);
            }
            return c.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException ex) {
            throw new RuntimeException("Entrypoint " + e.value + " of mod " + e.modId + " failed to initialise", ex.getCause());
        } catch (ReflectiveOperationException | RuntimeException ex) {
            throw new RuntimeException("Cannot create entrypoint " + e.value + " of mod " + e.modId, ex);
        }
    }

    private static JsonObject readJson(InputStream in, String what) {
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read " + what, e);
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** Turns every mixin prepare/apply error into a thrown error, whether or not the config says "required". */
    public static final class FailLoudly implements IMixinErrorHandler {
        @Override public ErrorAction onPrepareError(IMixinConfig config, Throwable th, IMixinInfo mixin, ErrorAction action) {
            return ErrorAction.ERROR;
        }
        @Override public ErrorAction onApplyError(String target, Throwable th, IMixinInfo mixin, ErrorAction action) {
            return ErrorAction.ERROR;
        }
    }
}
