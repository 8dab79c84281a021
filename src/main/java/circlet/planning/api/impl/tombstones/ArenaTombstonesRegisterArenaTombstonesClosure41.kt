/*
 * Maps an arena id and a record id to a PlanningTag marked as a tombstone, without reading the
 * call context.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.PlanningTag
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanningTag]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure41 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // name and packageName are empty strings, and color is a null that the cast types as
        // String?.
        return PlanningTag(
            id = id,
            isTombstone = true,
            name = "",
            color = null as String?,
            packageName = "",
            _arena_id = arenaId
        )
    }
}
