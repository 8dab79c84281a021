/*
 * Builds a deleted CodeReviewParticipantRecord that keeps the given arena and id, with an empty
 * contact, null comment ids and a null _ref.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewParticipantRecord
import circlet.code.api.CodeReviewParticipantRole
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object CodeReviewParticipantRecordTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The role is the first CodeReviewParticipantRole constant in declaration order. The
        // profile is a reference that the context creates from the arenas registry's tombstone
        // selector for TD_MemberProfile, so the context must expose a registry.
        return CodeReviewParticipantRecord(id = id, contact = "",
            role = CodeReviewParticipantRole.values().first(),
            profile = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(TD_MemberProfile::class)),
            lastReadCommentId = null, lastPendingCommentId = null, isDeleted = true, _ref = null, arena = arenaId)
    }
}
