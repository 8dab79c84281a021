/*
 * Names an action by id and value; the serverSide factory leaves clientSideAction null, while
 * clientSide sets it and passes an empty string as value.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCAction(
    val id: String,
    val value: String,
    val clientSideAction: MCClientSideAction? = null
) {
    companion object {
        fun serverSide(id: String, value: String) = MCAction(id, value)

        fun clientSide(id: String, clientSideAction: MCClientSideAction) = MCAction(id, "", clientSideAction)
    }
}
