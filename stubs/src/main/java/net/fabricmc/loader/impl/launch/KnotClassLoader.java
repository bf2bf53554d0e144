// Stand-in for Fabric Loader's KnotClassLoader: loads the game's and the mods' classes through the mixin transformer.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Child-first for every class that lives in a transformed classpath root (the stubs module and each mod's root,
 * i.e. where a {@code fabric.mod.json} is), except this launcher package; those bytes pass through
 * {@code IMixinTransformer.transformClassBytes}. Everything else (JDK, Mixin, ASM, Guava, Gson, Kotlin, ...) comes
 * from the parent. Classes found nowhere are offered to the transformer with null bytes, so Mixin can generate them.
 * Not parallel capable: loads (and so transforms) one class at a time.
 */
public final class KnotClassLoader extends ClassLoader {
    static final String LAUNCH_PACKAGE = KnotClassLoader.class.getPackageName() + ".";

    private final Set<String> roots = ConcurrentHashMap.newKeySet();
    private final Map<String, ProtectionDomain> domains = new ConcurrentHashMap<>();

    KnotClassLoader(ClassLoader parent) {
        super("knot", parent);
    }

    /** Makes classes under the root that holds {@code resource} (a path such as "fabric.mod.json") load here. */
    void addRootOf(URL resource, String path) {
        roots.add(rootOf(resource, path));
    }

    static String rootOf(URL url, String path) {
        String s = url.toString();
        if (s.startsWith("jar:")) return s.substring(4, s.lastIndexOf("!/"));
        return s.endsWith(path) ? s.substring(0, s.length() - path.length()) : s;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                String path = name.replace('.', '/') + ".class";
                URL url = name.startsWith(LAUNCH_PACKAGE) || name.startsWith("java.") ? null : getParent().getResource(path);
                String root = url == null ? null : rootOf(url, path);
                if (root != null && roots.contains(root)) {
                    c = define(name, read(url), root);
                } else {
                    try {
                        c = getParent().loadClass(name);
                    } catch (ClassNotFoundException e) {
                        c = findClass(name);
                    }
                }
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** Only classes nobody has bytes for arrive here: Mixin's generated classes (e.g. @ModifyArgs' Args subclasses). */
    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = MixinServiceKnot.transform(name, null);
        if (bytes == null) throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }

    private Class<?> define(String name, byte[] raw, String root) {
        byte[] bytes = MixinServiceKnot.transform(name, raw);
        ProtectionDomain pd = domains.computeIfAbsent(root, r -> {
            try {
                return new ProtectionDomain(new CodeSource(new URL(r), (Certificate[]) null), null, this, null);
            } catch (IOException e) {
                return null;
            }
        });
        return defineClass(name, bytes, 0, bytes.length, pd);
    }

    static byte[] read(URL url) throws ClassNotFoundException {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(url.toString(), e);
        }
    }
}
