/*
 * Serializable external-issue request built from a channel item, with an optional channel type.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class CreateExternalIssueFromChatMessageRequest(
    val channelItemId: String,
    val channelType: String?
) : CreateExternalIssueRequest
