package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.m2.merge
import circlet.platform.client.modifications.ModificationChangeResult

object M2ChannelMessagesVmCompanionCreateQueueOrDefaultClosure : (ChatModification, ChatModification) -> ModificationChangeResult<out ChatModification> {
    /**
     * Order matters: p1 is the queued modification and p2 the newer one passed to merge.
     */
    override fun invoke(p1: ChatModification, p2: ChatModification): ModificationChangeResult<out ChatModification> =
        merge(p1, p2)
}
