// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundHurtAnimationPacket (Yarn network.packet.s2c.play.DamageTiltS2CPacket).
package net.minecraft;

/**
 * Carries an entity id and one float angle.
 */
public record class_8043(int comp_1224, float comp_1225) implements class_2596 {
    public class_8043(class_1309 entity) {
        this(entity.method_5628(), entity.field_6283);
    }
}
