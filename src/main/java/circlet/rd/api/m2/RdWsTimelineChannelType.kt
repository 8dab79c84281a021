package circlet.rd.api.m2

import circlet.client.api.ChannelType
import circlet.platform.api.serialization.ApiSerializable

/**
 * The type of the timeline channel of a dev environment.
 */
@ApiSerializable
class RdWsTimelineChannelType : ChannelType {
    override fun prefix(): String = CHANNEL_PREFIX

    companion object {
        /**
         * prefix() returns this for every instance, so all timeline channels share it.
         */
        const val CHANNEL_PREFIX = "rdws"
    }
}
