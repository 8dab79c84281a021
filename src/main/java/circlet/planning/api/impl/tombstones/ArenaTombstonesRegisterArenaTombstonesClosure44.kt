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
    /**
     * The member and project refs point at tombstone selectors. The start is a fixed date, the
     * duration is zero and the subject ref is null.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(TD_MemberProfile::class))
        val tmp2 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(PR_Project::class))
        val tmp3 = aDate(year = 1970, month = 1, day = 1)
        val tmp4 = ADuration.ZERO
        val tmp5 = null as String?
        val tmp6 = TimeTrackingSubjectType.values().first()
        val tmp7 = ""
        val tmp8 = null
        val result = TimeTrackingItem(
            id = tmp0,
            memberProfile = tmp1,
            project = tmp2,
            startDateTime = tmp3,
            duration = tmp4,
            lastEditTime = tmp5,
            subjectType = tmp6,
            note = tmp7,
            subjectRef = tmp8
        )
        return result
    }
}
