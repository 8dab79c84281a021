/*
 * A Packet with an id, a path and a JSON payload, plus optional failure info, server stats, arena
 * updates, extra refs and epoch, all of which default to null.
 */
package circlet.platform.api

import circlet.platform.api.services.ArenaResponse
import runtime.FailureInfo
import runtime.json.JsonElement

data class ResponsePacket(
    override val id: Int,
    override val path: String,
    override val payload: JsonElement,
    override val meta: PacketMeta? = null,
    val failure: FailureInfo? = null,
    val stats: ServerStats? = null,
    val updates: Array<ArenaResponse.Update>? = null,
    val extraRefs: Array<String>? = null,
    val epoch: Long? = null
) : Packet
