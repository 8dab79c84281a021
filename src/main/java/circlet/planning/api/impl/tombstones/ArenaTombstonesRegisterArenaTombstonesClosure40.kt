/*
 * Maps an arena id and a record id to a PlanItem marked as a tombstone, with every optional link
 * cleared; the call context is not used.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.PlanItem
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanItem]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure40 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // type, access, parent, assignee, sprint, childOf and repositoryBranch are all null, and
        // isPublic is false; the casts give the two nulls the type String?.
        return PlanItem(
            id = id,
            type = null,
            guid = "",
            childOf = null as String?,
            access = null,
            parent = null,
            repositoryBranch = null as String?,
            assignee = null,
            sprint = null,
            isPublic = false,
            isTombstone = true,
            _arena_id = arenaId
        )
    }
}
