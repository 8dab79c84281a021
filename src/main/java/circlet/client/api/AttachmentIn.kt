/*
 * Narrows Attachment to kinds that also carry a string id.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface AttachmentIn : Attachment {
    val id: String
}
