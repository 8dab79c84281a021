package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.m2.merge
import circlet.platform.client.modifications.ModificationChangeResult

object M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure : (ChatModification, ChatModification) -> ModificationChangeResult<out ChatModification> {
    /**
     * Order matters: current is the queued modification and update the newer one passed to merge.
     */
    override fun invoke(current: ChatModification, update: ChatModification): ModificationChangeResult<out ChatModification> =
        merge(current, update)
}
