package name.modid

import name.modid.item.ModItems
import name.modid.vampire.ArrowCatching
import name.modid.vampire.BloodFeeding
import name.modid.vampire.ModEffects
import name.modid.vampire.ModSounds
import name.modid.vampire.Sunlight
import name.modid.vampire.VampireAbilities
import name.modid.vampire.VampireCommands
import name.modid.vampire.VampireCompulsion
import name.modid.vampire.VampireConditions
import name.modid.vampire.VampireKillXp
import name.modid.vampire.VampireMobs
import name.modid.vampire.VampireNeckSnap
import name.modid.vampire.VampireRegen
import name.modid.vampire.VampireRip
import name.modid.vampire.VampireSires
import name.modid.vampire.VampireStakes
import name.modid.vampire.VampireTurning
import name.modid.vampire.Vampirism

import net.fabricmc.api.ModInitializer
import net.minecraft.class_2960

/**
 * The mod's main entrypoint. Registers the items, effects and sounds first, then
 * hooks every server-side system.
 */
object TvdVampires : ModInitializer {
    /**
     * The namespace of every id made by [id]; changing it renames every registered item and every
     * asset path built here.
     */
    private const val MOD_ID = "tvd-vampires"

    /** An id in the mod's namespace. Pure, so objects may call it while they initialise. */
    fun id(path: String): class_2960 = class_2960(MOD_ID, path)

    override fun onInitialize() {
        // Items, effects and sounds are registered before any system below hooks its events.
        ModItems.register()
        ModEffects.register()
        ModSounds.register()

        // Callbacks run in the order they were registered, so the order below matters wherever two
        // systems share an event.
        Vampirism.register()
        VampireCommands.register()
        BloodFeeding.register()
        VampireAbilities.register()
        ArrowCatching.register()
        VampireSires.register()
        VampireConditions.register()
        VampireRip.register()
        VampireNeckSnap.register()
        VampireRegen.register()
        Sunlight.register()
        VampireKillXp.register()
        VampireMobs.register()
        // After VampireConditions, whose callbacks refuse players who cannot act.
        VampireTurning.register()
        VampireStakes.register()
        VampireCompulsion.register()
    }
}
