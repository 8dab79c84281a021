/*
 * Maps a record id to a TimeTrackingItem with zero duration and a fixed start date. Its member
 * profile and project refs are built through the context from the arena registry's tombstone
 * selectors for TD_MemberProfile and PR_Project, and the arena id is not used.
 */
package circlet.planning.api.impl.tombstones

import circlet.client.api.PR_Project
import circlet.client.api.TD_MemberProfile
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.planning.TimeTrackingItem
import circlet.platform.api.ADuration
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import circlet.platform.api.aDate

/** Builds the tombstone placeholder for a [TimeTrackingItem]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure44 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // subjectType is the first TimeTrackingSubjectType constant, so it depends on that enum's
        // declaration order; note is empty, lastEditTime and subjectRef are null, and no tombstone
        // flag is passed.
        return TimeTrackingItem(
            id = id,
            memberProfile = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(TD_MemberProfile::class)),
            project = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(PR_Project::class)),
            startDateTime = aDate(year = 1970, month = 1, day = 1),
            duration = ADuration.ZERO,
            lastEditTime = null as String?,
            subjectType = TimeTrackingSubjectType.values().first(),
            note = "",
            subjectRef = null
        )
    }
}
