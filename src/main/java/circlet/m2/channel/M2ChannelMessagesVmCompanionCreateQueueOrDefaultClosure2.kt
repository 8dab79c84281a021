/*
 * Adapts M2ChannelMessagesVm.send to a suspend batch callback, bound to one message container, M2
 * instance and channel id.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.client.api.M2

class M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure2(
    private val messages : ChatMessagesContainer,
    private val m2: M2,
    private val channelId: String
) : suspend (List<ChatModification>) -> Unit {
    /**
     * The whole batch goes to send in a single call.
     */
    override suspend fun invoke(modifications: List<ChatModification>): Unit =
        M2ChannelMessagesVm.send(messages, m2, channelId, modifications)

}
