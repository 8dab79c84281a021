/*
 * Describes a channel tied to one workspace, carrying its id, display name and notification
 * defaults. It serves as both the channel's content info and its contact info, and it builds a new
 * RdWsTimelineChannelType on each call.
 */
package circlet.rd.api.m2

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.ChannelType
import circlet.client.api.ContactInfoContext
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentInfo
import circlet.platform.api.RefResolver
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelRdWsTimelineInfo(
    override val notificationDefaults: ChannelSpecificDefaults,
    val workspaceId: String,
    val workspaceName: String
) : M2ChannelContentInfo, M2ChannelContactInfo {
    override fun channelType(): ChannelType = RdWsTimelineChannelType()

    @Deprecated("See base method", ReplaceWith(""))
    override fun name(context: ContactInfoContext): String = workspaceName

    /**
     * Always reports read-only, whatever resolver is passed, including null.
     */
    @Deprecated("See base method", ReplaceWith(""))
    override fun isReadOnly(resolver: RefResolver?): Boolean = true
}
