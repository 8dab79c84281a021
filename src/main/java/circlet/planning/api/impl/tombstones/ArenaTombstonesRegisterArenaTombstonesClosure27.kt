/*
 * Builds an IssueSubItemsList record for the given id with an empty timestamp string.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.Checklist
import circlet.planning.IssueSubItemsList
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure27 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // issueSubItems points at the reference that the arena registry's tombstoneSelector yields
        // for Checklist. The arenaId argument is not stored on this record.
        IssueSubItemsList(CR_Id = id,
            CR_Timestamp = "",
            issueSubItems = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(Checklist::class))).let {
            return it
        }
    }
}
