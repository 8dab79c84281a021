package circlet.client.api.chat

import circlet.client.api.AttachmentIn
import circlet.platform.api.serialization.ApiSerializable

/**
 * A message being written in a channel and not sent yet: its text and the files added to it.
 */
@ApiSerializable
data class M2Draft(val message: String, val attachments: List<AttachmentIn>)
