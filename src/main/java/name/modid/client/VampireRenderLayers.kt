/*
 * Holds texture identifiers under the mod's namespace for entity render layers, shared across the
 * package as internal top-level values.
 */
package name.modid.client

import name.modid.TvdVampires
import net.minecraft.class_2960

/**
 * Inside VampireOverlays, its own private VEINS shadows this one.
 */
internal val VEINS: class_2960 = TvdVampires.id("textures/entity/desiccation_veins.png")
internal val BLOODY_HAND: class_2960 = TvdVampires.id("textures/entity/bloody_hand.png")
internal val BITTEN_WRIST: class_2960 = TvdVampires.id("textures/entity/bitten_wrist.png")
internal val MOUTH_BLOOD: class_2960 = TvdVampires.id("textures/entity/mouth_blood.png")
internal val MISSING_RIB: class_2960 = TvdVampires.id("textures/entity/skeleton_missing_rib.png")
