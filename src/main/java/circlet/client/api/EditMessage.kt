/*
 * Serializable ChatModification carrying new text, optional attachments, an optional pending flag
 * and mentions that are left out of the HTTP API.
 */
package circlet.client.api

import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class EditMessage(
        val text: String,
        val id: String,
        val attachments: List<Attachment>?,
        val pending: Boolean? = null,
        @NotHttpApi val mentions: List<EntityMention>? = null
) : ChatModification() {
    /**
     * The message id also serves as the client id, so changeId changes both at once.
     */
    override fun clientId() = id

    override fun changeId(newId: String): EditMessage = copy(id = newId)
}
