package circlet.planning.api.impl.tombstones

import circlet.planning.PlanItem
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanItem]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure40 : (String, String, CallContext) -> ARecord {
    /**
     * Every optional reference is null, the guid is blank and isPublic is false. The casts on
     * childOf and repositoryBranch fix those nulls to String?.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = null
        val tmp2 = ""
        val tmp3 = null as String?
        val tmp4 = null
        val tmp5 = null
        val tmp6 = null as String?
        val tmp7 = null
        val tmp8 = null
        val tmp9 = false
        val tmp10 = true
        val result = PlanItem(
            id = tmp0,
            type = tmp1,
            guid = tmp2,
            childOf = tmp3,
            access = tmp4,
            parent = tmp5,
            repositoryBranch = tmp6,
            assignee = tmp7,
            sprint = tmp8,
            isPublic = tmp9,
            isTombstone = tmp10,
            _arena_id = arenaId
        )
        return result
    }
}
