/*
 * Wraps one attachment that may be absent, so details can be null.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class AttachmentInfo(val details: Attachment?)
