/*
 * Contact info for an obsolete channel that may record a cause. It has no notification defaults
 * and reports an obsolete channel type.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class M2ChannelContactObsolete(
    val cause: M2ObsoleteCause? = null
) : M2ChannelContactInfo, M2ChannelContentInfo {
    override val notificationDefaults: ChannelSpecificDefaults?
        get() = null

    override fun channelType(): ChannelTypeObsolete {
        return ChannelTypeObsolete()
    }
}
