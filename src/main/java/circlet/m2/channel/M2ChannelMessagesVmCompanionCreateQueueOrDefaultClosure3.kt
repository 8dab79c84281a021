/*
 * Merges a queued modification with a newer one for the same target. The arguments are passed to
 * merge in the order received, queued first.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.m2.merge
import circlet.platform.client.modifications.ModificationChangeResult

object M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure3 : (ChatModification, ChatModification) -> ModificationChangeResult<out ChatModification> {

    override fun invoke(current: ChatModification, update: ChatModification): ModificationChangeResult<out ChatModification> =
        merge(current, update)

}
