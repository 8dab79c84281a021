/*
 * Same as the other send adapter: it passes each modification batch to M2ChannelMessagesVm.send
 * with a fixed container, M2 and channel id.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.client.api.M2

class M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure5(
    private val messages : ChatMessagesContainer,
    private val m2: M2,
    private val channelId: String
) : suspend (List<ChatModification>) -> Unit {

    override suspend fun invoke(modifications: List<ChatModification>) =
        M2ChannelMessagesVm.send(messages, m2, channelId, modifications)

}
