// Stand-in for Minecraft's net.minecraft.world.level.entity.EntityAccess (Yarn world.entity.EntityLike): what a world's entity store needs.
package net.minecraft;

import java.util.UUID;

public interface class_5568 {
    int method_5628();  // getId

    UUID method_5667();  // getUuid

    class_2338 method_24515();  // getBlockPos

    class_238 method_5829();  // getBoundingBox
}
