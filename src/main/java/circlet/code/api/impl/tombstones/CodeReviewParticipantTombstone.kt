/*
 * Builds an archived tombstone for one code review participant, and links it to a tombstone member
 * profile rather than to a real one.
 */
package circlet.code.api.impl.tombstones

import circlet.client.api.TD_MemberProfile
import circlet.code.api.CodeReviewParticipantRecord
import circlet.code.api.CodeReviewParticipantRole
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object CodeReviewParticipantTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The role is whichever constant CodeReviewParticipantRole declares first, so reordering
        // that enum changes the tombstone. The profile reference comes from the registry's
        // TD_MemberProfile tombstone selector, reached through the call context.
        return CodeReviewParticipantRecord(
                id,
                "",
                CodeReviewParticipantRole.values().first(),
                context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(TD_MemberProfile::class)),
                null,
                null,
                archived = true,
                null,
                arenaId
        )
    }
}
