package name.modid.vampire

import net.minecraft.class_1657
import net.minecraft.server.MinecraftServer

/**
 * Vampire age, measured in Minecraft days since the transformation.
 */
object VampireAge {
    /** Minecraft ticks per in-game day. */
    private const val TICKS_PER_DAY = 24_000L

    /**
     * Whole days by integer division: a time of 50,000 ticks is day 2, since 50,000 / 24,000 = 2.
     */
    fun currentDay(server: MinecraftServer): Long = server.method_30002().method_8532() / TICKS_PER_DAY

    /** Days of vampirism; 0 for non-vampires, players without a server and an unset turn day. */
    fun days(player: class_1657): Int {
        val data = Vampirism.data(player)
        val server = player.method_5682() ?: return 0
        if (!Vampirism.isVampire(player) || data.turnedAtDay == VampireData.NOT_TURNED) return 0
        // A turn day later than the current day gives 0, and huge spans are capped at
        // Int.MAX_VALUE before narrowing.
        return (currentDay(server) - data.turnedAtDay).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
    }

    fun tier(player: class_1657): AgeTier = AgeTier.forDays(days(player))
}
