package circlet.planning.api.impl.tombstones

import circlet.planning.PlanItemChildren
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanItemChildren] record. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure38 : (String, String, CallContext) -> ARecord {
    /**
     * A tombstone with a blank guid and no children. isTombstone is set here, unlike the topics
     * placeholder.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = ""
        val tmp2 = emptyList<Nothing>()
        val tmp3 = true
        val result = PlanItemChildren(
            id = tmp0,
            guid = tmp1,
            children = tmp2,
            isTombstone = tmp3,
            _arena_id = arenaId
        )
        return result
    }
}
