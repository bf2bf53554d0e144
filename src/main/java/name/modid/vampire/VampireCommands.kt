/*
 * Registers one operator-only command tree, "vampire", that requires permission level 2 and has
 * the subcommands turn, level, xp and age. Each subcommand resolves its player targets, applies a
 * change through Vampirism or the vampire data, sends translated feedback and returns the number
 * of players it changed. Command arguments are bounded by Brigadier before any handler runs.
 */
package name.modid.vampire

import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2170
import net.minecraft.class_2186
import net.minecraft.class_2561

object VampireCommands {
    fun register() {
        // Nothing is added to the dispatcher until this callback fires; it builds and registers
        // the whole tree each time it is called.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(
                class_2170.method_9247("vampire")
                    .requires { it.method_9259(2) }
                    .then(
                        class_2170.method_9247("turn").then(
                            class_2170.method_9244("targets", class_2186.method_9308()).executes { ctx ->
                                val players = class_2186.method_9312(ctx, "targets")
                                // The sire is cleared only for players who are not yet vampires,
                                // so running turn on an existing vampire keeps its sire, while
                                // makeVampire still runs for every target.
                                players.forEach {
                                    // A newly turned player starts without a sire.
                                    if (!Vampirism.isVampire(it)) Vampirism.clearSire(it)
                                    Vampirism.makeVampire(it)
                                }
                                // The message supplier is only evaluated when feedback is actually
                                // sent; the true flag lets it reach other operators as well.
                                ctx.source.method_9226(
                                    { class_2561.method_43469("commands.tvd-vampires.turn", players.size) }, true,
                                )
                                // The result is the number of players affected, for example 3 when
                                // the selector matched three players, and 0 for an empty
                                // selection.
                                players.size
                            },
                        )
                    )
                    .then(
                        class_2170.method_9247("level").then(
                            class_2170.method_9244("targets", class_2186.method_9308()).then(
                                class_2170.method_9244("level", IntegerArgumentType.integer(1, 25))
                                    .executes { ctx ->
                                        val players = class_2186.method_9312(ctx, "targets")
                                        // integer(1, 25) already rejects levels outside 1 to 25,
                                        // so setLevel never sees them.
                                        val level = IntegerArgumentType.getInteger(ctx, "level")
                                        players.forEach { Vampirism.setLevel(it, level) }
                                        ctx.source.method_9226(
                                            { class_2561.method_43469("commands.tvd-vampires.level", players.size, level) }, true,
                                        )
                                        players.size
                                    },
                            ),
                        )
                    )
                    .then(
                        class_2170.method_9247("xp").then(
                            class_2170.method_9244("targets", class_2186.method_9308()).then(
                                class_2170.method_9244("amount", FloatArgumentType.floatArg(0f))
                                    .executes { ctx ->
                                        val players = class_2186.method_9312(ctx, "targets")
                                        // floatArg(0f) rejects negative amounts, so this
                                        // subcommand can only add experience.
                                        val amount = FloatArgumentType.getFloat(ctx, "amount")
                                        players.forEach { Vampirism.addXp(it, amount) }
                                        ctx.source.method_9226(
                                            { class_2561.method_43469("commands.tvd-vampires.xp", amount, players.size) }, true,
                                        )
                                        players.size
                                    },
                            ),
                        )
                    )
                    // Sets how many days ago the targets were turned.
                    .then(
                        class_2170.method_9247("age").then(
                            class_2170.method_9244("targets", class_2186.method_9308()).then(
                                class_2170.method_9244("days", IntegerArgumentType.integer(0))
                                    .executes { ctx ->
                                        val players = class_2186.method_9312(ctx, "targets")
                                        val days = IntegerArgumentType.getInteger(ctx, "days")
                                        players.forEach {
                                            val data = Vampirism.data(it)
                                            // With the current day at 40 and days at 10,
                                            // turnedAtDay becomes 30, so VampireAge.days reports
                                            // 10 while the player is a vampire; days of 0 means
                                            // turned today.
                                            data.turnedAtDay = VampireAge.currentDay(it.field_13995) - days
                                            // The new turn day can move the player into another
                                            // age tier, so stats are recomputed before the data is
                                            // synced.
                                            Vampirism.refreshStats(it)
                                            Vampirism.sync(it)
                                        }
                                        ctx.source.method_9226(
                                            { class_2561.method_43469("commands.tvd-vampires.age", players.size, days) }, true,
                                        )
                                        players.size
                                    },
                            ),
                        )
                    ),
            )
        }
    }
}
