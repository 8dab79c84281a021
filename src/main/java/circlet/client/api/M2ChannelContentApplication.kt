package circlet.client.api

import circlet.client.api.apps.ES_App
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The direct-message channel with an application.
 */
@ApiSerializable
data class M2ChannelContentApplication(val app: Ref<ES_App>) : M2ChannelContactInfo, M2ChannelContentInfo {
    /**
     * Application channels set no channel-specific notification defaults.
     */
    override val notificationDefaults: ChannelSpecificDefaults? = null

    /**
     * Returns a new ChannelTypeA2P on each call, built with no arguments.
     */
    override fun channelType(): ChannelTypeA2P = ChannelTypeA2P()
}
