/*
 * Serializable channel type for AI channels, available under the Initial flag, whose prefix is the
 * constant "ai".
 */
package circlet.ai.api

import circlet.client.api.ChannelType
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(AI.Flags.Initial::class)
class ChannelTypeAI: ChannelType {

    /**
     * Every instance returns the same shared prefix constant.
     */
    override fun prefix(): String {
        return CHANNEL_PREFIX
    }

    companion object {
        const val CHANNEL_PREFIX = "ai"
    }
}
