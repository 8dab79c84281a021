/*
 * Builds the tombstone for the current user's participation in a code review. All read and seen
 * times and the source file path are null. Each of its three references is made from the tombstone
 * selector of the referenced type, so it links only to other tombstones.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewRecord
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object MeCodeReviewParticipantTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The participant reference uses the CodeReviewParticipants tombstone, which is the set
        // type and not a single participant record. isTombstone marks the record while deletedAt
        // stays null.
        return MeCodeReviewParticipantRecord(
                arenaId = arenaId,
                id = id,
                markedAsRead = null,
                markedAsReadTime = null,
                lastSeenTime = null,
                lastClickedMessageTime = null,
                sourceCodeFilePath = null,
                codeReviewRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewRecord::class)),
                reviewParticipantRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewParticipants::class)),
                pendingMessageCounterRecordRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewPendingMessageCounter::class)),
                isTombstone = true,
                deletedAt = null
        )
    }
}
