package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * A message brought in from another system, identified there by [messageId].
 */
@ApiSerializable
data class MessageForImport(val messageId: String, val message: String)
