/*
 * Sets the view types for one unfurled link inside a chat message; the message id also serves as
 * this modification's client id.
 */
package circlet.client.api

import circlet.platform.api.UnfurlApiFlags
import circlet.platform.api.UnfurlViewType
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(UnfurlApiFlags.UnfurlViewTypes::class)
data class ChangeUnfurlViewType(val messageId: String, val unfurlLink: String, val viewTypes: List<UnfurlViewType>) :
    ChatModification() {
    override fun clientId(): String = messageId

    /**
     * Only messageId is replaced, so clientId() on the copy returns newId while unfurlLink and
     * viewTypes carry over.
     */
    override fun changeId(newId: String): ChangeUnfurlViewType {
        return ChangeUnfurlViewType(newId, unfurlLink, viewTypes)
    }
}
