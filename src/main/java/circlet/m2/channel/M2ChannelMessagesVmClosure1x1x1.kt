/*
 * Decides how a queued chat modification changes once the message record it refers to by temporary
 * id is known, so stale modifications can be dropped or re-targeted.
 */
package circlet.m2.channel

import circlet.client.api.ChatModification
import circlet.client.api.NewMessage
import circlet.platform.client.modifications.ModificationChangeResult

class M2ChannelMessagesVmClosure1x1x1(private val record: ChannelItemModel) : (ChatModification) -> ModificationChangeResult<ChatModification> {
    override fun invoke(modification: ChatModification): ModificationChangeResult<ChatModification> =
        when {
            // A NewMessage for a record that is no longer temporary is dropped; if the record is
            // still temporary it falls to the next branch and is re-targeted like any other match.
            modification is NewMessage && modification.clientId() == record.temporaryId && !record.isTemporary -> ModificationChangeResult.Removed()

            // Example: temporaryId "t1" and id "m9", so an edit with clientId "t1" becomes
            // changeId("m9").
            modification.clientId() == record.temporaryId -> ModificationChangeResult.Changed(modification.changeId(record.id))

            else -> ModificationChangeResult.Unchanged()
        }
}
