/*
 * Builds a deleted MeCodeReviewParticipantRecord for the given arena, with display, contact,
 * participantId and both participatedIn fields set to null, and fills its three reference fields
 * through the call context.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewParticipants
import circlet.code.api.CodeReviewPendingMessageCounter
import circlet.code.api.CodeReviewRecord
import circlet.code.api.MeCodeReviewParticipantRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object MeCodeReviewParticipantRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Each of the review, participants and pendingMessageCounter references comes from
        // context.createRefFromSelector, given the arenas registry's tombstone selector for
        // CodeReviewRecord, CodeReviewParticipants and CodeReviewPendingMessageCounter in turn.
        // The context must therefore expose a registry.
        return MeCodeReviewParticipantRecord(arena = arenaId, lastReadCommentId = id, display = null,
            participatedInDescription = null, participatedInDiscussions = null, contact = null, participantId = null,
            review = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewRecord::class)),
            participants = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewParticipants::class)),
            pendingMessageCounter = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(CodeReviewPendingMessageCounter::class)),
            isDeleted = true, _ref = null)
    }
}
