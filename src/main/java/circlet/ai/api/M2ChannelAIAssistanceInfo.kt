/*
 * Serializable channel info for an AI assistance session, carrying its id, name and LLM provider.
 * It acts as both contact and content info.
 */
package circlet.ai.api

import circlet.client.api.ChannelSpecificDefaults
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.M2ChannelContentInfo
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(AI.Flags.Initial::class)
class M2ChannelAIAssistanceInfo(
    val sessionId: String,
    val sessionName: String,
    val llmProvider: String
) : M2ChannelContactInfo, M2ChannelContentInfo {
    /**
     * No channel-specific notification defaults are supplied.
     */
    override val notificationDefaults: ChannelSpecificDefaults? = null

    /**
     * Each call builds a new ChannelTypeAI.
     */
    override fun channelType(): ChannelTypeAI = ChannelTypeAI()
}
