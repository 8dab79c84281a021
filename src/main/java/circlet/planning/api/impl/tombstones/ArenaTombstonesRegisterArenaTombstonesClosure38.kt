/*
 * Maps an arena id and a record id to a PlanItemChildren that is marked as a tombstone and has no
 * children; the call context is not read.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.PlanItemChildren
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [PlanItemChildren] record. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure38 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Only the two ids come from the inputs; guid is set to an empty string, and List<Nothing>
        // fits the children parameter because List is covariant.
        return PlanItemChildren(
            id = id,
            guid = "",
            children = emptyList<Nothing>(),
            isTombstone = true,
            _arena_id = arenaId
        )
    }
}
