package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The direct-message channel with one member.
 */
@ApiSerializable
data class M2ChannelContentMember(val member: Ref<TD_MemberProfile>) : M2ChannelContactInfo, M2ChannelContentInfo {
    /**
     * Direct messages set no channel-specific notification defaults.
     */
    override val notificationDefaults: ChannelSpecificDefaults? = null

    /**
     * Every direct-message channel reports the peer-to-peer type, whoever the one member is.
     */
    override fun channelType(): ChannelTypeP2P = ChannelTypeP2P()
}
