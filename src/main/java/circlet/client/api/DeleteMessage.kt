/*
 * A chat modification that deletes the message with the given id, which also serves as its client
 * id.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class DeleteMessage(public val id: String) : ChatModification() {

    override fun clientId(): String = id

    /**
     * Builds a new instance with the replacement id and leaves this one unchanged.
     */
    override fun changeId(newId: String): DeleteMessage = DeleteMessage(newId)

}
