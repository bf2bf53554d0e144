// Stand-in for Minecraft's TextureManager (Yarn client.texture.TextureManager): textures by id, registered or loaded from the resources.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();
    private final Map<class_2960, BufferedImage> resources = new HashMap<>();

    public class_1060() { }

    public void method_4616(class_2960 id, class_1044 texture) {  // registerTexture
        class_1044 old = textures.put(id, texture);
        if (old != null && old != texture) old.close();
    }

    public BufferedImage hostImage(class_2960 id) {
        class_1044 texture = textures.get(id);
        if (texture != null) return texture.hostPicture();
        if (resources.containsKey(id)) return resources.get(id);
        BufferedImage image = readResource(id);
        resources.put(id, image);
        return image;
    }

    public boolean hostExists(class_2960 id) { return hostImage(id) != null; }

    private static BufferedImage readResource(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        InputStream in = class_1060.class.getClassLoader().getResourceAsStream(path);
        if (in == null && Thread.currentThread().getContextClassLoader() != null) {
            in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path);
        }
        // A missing or unreadable resource gives null, and that null is cached, whereas
        // Minecraft's texture manager falls back to its missing-texture image.
        if (in == null) return null;
        try (InputStream stream = in) {
            BufferedImage read = ImageIO.read(stream);
            if (read == null) return null;
            BufferedImage argb = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
            argb.setRGB(0, 0, read.getWidth(), read.getHeight(),
                    read.getRGB(0, 0, read.getWidth(), read.getHeight(), null, 0, read.getWidth()), 0, read.getWidth());
            return argb;
        } catch (IOException e) {
            return null;
        }
    }
}
