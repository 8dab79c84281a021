/*
 * Builds an IssueInBacklogRecord for the given arena and id.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.Issue
import circlet.planning.IssueInBacklogRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure3 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // ignored is set to true and order to 0L. The issue reference is created from the
        // registry's tombstoneSelector for Issue, so it never points at a caller-supplied issue.
        IssueInBacklogRecord(CR_Id = id,
            CR_Timestamp = "",
            ignored = true,
            order = 0L,
            issue = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(Issue::class)),
            CR_Arena = arenaId).let {
            return it
        }
    }
}
