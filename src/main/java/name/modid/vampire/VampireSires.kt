/*
 * Answers a client's request for the players this sire has turned. register hooks the request
 * packet, and each request runs sendList on the server thread. sendList first adds online vampires
 * whose sire is this player to the stored progeny map, then drops online entries that no longer
 * qualify. It replies with a list packet whose layout the receiving side must read in the same
 * order.
 */
package name.modid.vampire

import name.modid.TvdVampires
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_2960
import net.minecraft.class_3222

object VampireSires {
    val REQUEST_PACKET: class_2960 = TvdVampires.id("sired_request")
    val LIST_PACKET: class_2960 = TvdVampires.id("sired_list")

    fun register() {
        // The receiver runs off the main thread, so execute defers player and data access to the
        // server thread.
        ServerPlayNetworking.registerGlobalReceiver(REQUEST_PACKET) { server, player, _, _, _ ->
            server.execute { sendList(player) }
        }
    }

    // Refreshes the sire's progeny list and sends it, with live details for online members
    private fun sendList(sire: class_3222) {
        val data = Vampirism.data(sire)
        val server = sire.field_13995
        for (player in server.method_3760().method_14571()) {
            if (player == sire) continue
            if (Vampirism.isVampire(player) && Vampirism.data(player).sireUuid == sire.method_5667()) {
                data.progeny[player.method_5667()] = player.method_7334().name
            }
        }
        val entries = ArrayList<Pair<String, class_3222?>>()
        // Iterating a snapshot lets the loop remove entries from the progeny map without a
        // concurrent modification error.
        for ((uuid, name) in data.progeny.entries.toList()) {
            val online = server.method_3760().method_14602(uuid)
            // Offline entries are kept under their stored name because they cannot be checked;
            // online ones stay only while still vampires sired by this player.
            if (online == null || (Vampirism.isVampire(online) && Vampirism.data(online).sireUuid == sire.method_5667())) {
                entries.add(name to online)
            } else data.progeny.remove(uuid)
        }
        val buf = PacketByteBufs.create()
        // Layout: a count, then for each entry a name and an online flag; online entries add a
        // world key string and five varints.
        buf.method_10804(entries.size)
        for ((name, player) in entries) {
            buf.method_10814(player?.method_7334()?.name ?: name)
            buf.writeBoolean(player != null)
            if (player != null) {
                buf.method_10814(player.method_37908().method_27983().method_29177().toString())
                buf.method_10804(player.method_31477())
                buf.method_10804(player.method_31478())
                buf.method_10804(player.method_31479())
                buf.method_10804(Vampirism.data(player).level)
                buf.method_10804(VampireAge.days(player))
            }
        }
        ServerPlayNetworking.send(sire, LIST_PACKET, buf)
    }
}
