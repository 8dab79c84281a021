/*
 * Issue change details that record a mention in a message; canDelete reports that such details can
 * be deleted.
 */
package circlet.planning

import circlet.client.api.ChannelItemSnapshot
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueMentionedDetails(val message: ChannelItemSnapshot) : IssueChangedM2Details {
    override fun canDelete(): Boolean = true
}
