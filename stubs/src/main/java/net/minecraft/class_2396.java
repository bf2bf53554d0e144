// Stand-in for Minecraft's ParticleType (Yarn particle.ParticleType): a kind of particle by its id.
package net.minecraft;

public class class_2396<T extends class_2394> {
    private final class_2960 id;

    public class_2396(String id) {
        this.id = new class_2960(id);
    }

    public class_2960 id() { return id; }
}
