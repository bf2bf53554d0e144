// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities (Yarn entity.player.PlayerAbilities).
package net.minecraft;

public class class_1656 {
    public boolean field_7480;  // invulnerable
    public boolean field_7479;  // flying
    public boolean field_7478;  // allowFlying
    public boolean field_7477;  // creativeMode
    public boolean field_7476 = true;  // allowModifyWorld
    private float flySpeed = 0.05f;
    private float walkSpeed = 0.1f;

    public float method_7252() { return flySpeed; }  // getFlySpeed

    public float method_7253() { return walkSpeed; }  // getWalkSpeed

    public void method_7251(class_2487 nbt) {  // writeNbt
        class_2487 tag = new class_2487();
        tag.method_10556("invulnerable", field_7480);
        tag.method_10556("flying", field_7479);
        tag.method_10556("mayfly", field_7478);
        tag.method_10556("instabuild", field_7477);
        tag.method_10556("mayBuild", field_7476);
        tag.method_10548("flySpeed", flySpeed);
        tag.method_10548("walkSpeed", walkSpeed);
        nbt.method_10566("abilities", tag);
    }

    public void method_7249(class_2487 nbt) {  // readNbt
        if (!nbt.method_10545("abilities")) return;
        class_2487 tag = nbt.method_10562("abilities");
        field_7480 = tag.method_10577("invulnerable");
        field_7479 = tag.method_10577("flying");
        field_7478 = tag.method_10577("mayfly");
        field_7477 = tag.method_10577("instabuild");
        // Read unconditionally; Minecraft reads mayBuild only when the key exists.
        field_7476 = tag.method_10577("mayBuild");
        // Minecraft reads both speeds only when flySpeed exists.
        flySpeed = tag.method_10583("flySpeed");
        walkSpeed = tag.method_10583("walkSpeed");
    }
}
