package circlet.planning.api.impl.tombstones

import circlet.planning.PlanningTag
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanningTag]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure41 : (String, String, CallContext) -> ARecord {
    /**
     * isTombstone is set. The name and packageName are blank and the color is null.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = true
        val tmp2 = ""
        val tmp3 = null as String?
        val tmp4 = ""
        val result = PlanningTag(
            id = tmp0,
            isTombstone = tmp1,
            name = tmp2,
            color = tmp3,
            packageName = tmp4,
            _arena_id = arenaId
        )
        return result
    }
}
