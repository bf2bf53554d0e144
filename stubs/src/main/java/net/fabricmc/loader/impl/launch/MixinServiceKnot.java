// Stand-in for Fabric Loader's MixinServiceKnot (and its global property service and Mixin logger).
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.MixinEnvironment.CompatibilityLevel;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

/**
 * The Mixin service: class and bytecode provider (untransformed bytes from the launcher's own class loader),
 * resources, a stderr logger, and an audit trail that records which mixins a successful transformation applied.
 * Registered in META-INF/services/org.spongepowered.asm.service.IMixinService.
 */
public final class MixinServiceKnot extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IMixinAuditTrail {
    private static volatile IMixinTransformer transformer;
    private static final ThreadLocal<List<String>> PENDING = new ThreadLocal<>();

    static ClassLoader source() {
        return MixinServiceKnot.class.getClassLoader();
    }

    /** Runs the mixin transformer; null bytes ask it to generate the class. Returns null if nothing was made. */
    static byte[] transform(String name, byte[] bytes) {
        IMixinTransformer t = transformer;
        if (t == null) return bytes;
        List<String> outer = PENDING.get();
        List<String> applied = new ArrayList<>();
        PENDING.set(applied);
        try {
            byte[] out = t.transformClassBytes(name, name, bytes);
            Launcher.recordApplied(applied);
            return out;
        } finally {
            PENDING.set(outer);
        }
    }

    @Override public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory f) transformer = f.createTransformer();
        super.offer(internal);
    }

    @Override public String getName() { return "Knot (TVD stand-in)"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return this; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return this; }
    @Override public Collection<String> getPlatformAgents() {
        return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");
    }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return source().getResourceAsStream(name); }
    @Override public CompatibilityLevel getMinCompatibilityLevel() { return CompatibilityLevel.JAVA_8; }
    @Override public CompatibilityLevel getMaxCompatibilityLevel() { return CompatibilityLevel.JAVA_22; }
    @Override protected ILogger createLogger(String name) { return new Log(name); }

    // IClassProvider
    @Override public URL[] getClassPath() { return new URL[0]; }
    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, Launcher.loader);
    }
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, source());
    }

    // IClassBytecodeProvider: the bytes as they are on the classpath (mixins, targets, libraries, JDK)
    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true, 0);
    }
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, 0);
    }
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        // The runTransformers flag is ignored in this stub, so the node is always read from the
        // untransformed classpath bytes, whereas Fabric's service passes the flag on to its
        // launcher and can return transformed bytes.
        ClassNode node = new ClassNode();
        new ClassReader(classBytes(name)).accept(node, readerFlags);
        return node;
    }

    static byte[] classBytes(String name) throws ClassNotFoundException {
        String path = name.replace('.', '/') + ".class";
        URL url = source().getResource(path);
        if (url == null) throw new ClassNotFoundException(name.replace('/', '.'));
        return KnotClassLoader.read(url);
    }

    // IMixinAuditTrail: onApply comes before injection; transform() keeps them only if the class came out whole
    @Override public void onApply(String className, String mixinName) {
        List<String> pending = PENDING.get();
        if (pending != null) pending.add(mixinName);
    }
    @Override public void onPostProcess(String className) {}
    @Override public void onGenerate(String className, String generatorName) {}

    /** Global properties: a plain map. Registered in META-INF/services/org.spongepowered.asm.service.IGlobalPropertyService. */
    public static final class Properties implements IGlobalPropertyService {
        private record Key(String name) implements IPropertyKey {}
        private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
        @Override public void setProperty(IPropertyKey key, Object value) {
            if (value == null) values.remove(key); else values.put(key, value);
        }
        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) values.getOrDefault(key, defaultValue); }
        @Override public String getPropertyString(IPropertyKey key, String defaultValue) {
            Object v = values.get(key);
            return v != null ? v.toString() : defaultValue;
        }
    }

    /** Mixin's logger: WARN and above to stderr; system property knot.mixin.log (e.g. INFO, DEBUG) lowers the bar. */
    static final class Log extends LoggerAdapterAbstract {
        private static final Level THRESHOLD = Level.valueOf(System.getProperty("knot.mixin.log", "WARN").toUpperCase());

        Log(String name) { super(name); }

        @Override public String getType() { return "stderr"; }
        @Override public void catching(Level level, Throwable t) { log(level, "Catching " + t, t); }
        @Override public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing " + t, t); return t; }
        @Override public void log(Level level, String message, Object... params) {
            FormattedMessage m = new FormattedMessage(message, params);
            log(level, m.getMessage(), m.hasThrowable() ? m.getThrowable() : null);
        }
        @Override public void log(Level level, String message, Throwable t) {
            if (level.ordinal() > THRESHOLD.ordinal()) return;
            synchronized (System.err) {
                System.err.println("[" + getId() + "/" + level + "] " + message);
                if (t != null) t.printStackTrace(System.err);
            }
        }
    }
}
