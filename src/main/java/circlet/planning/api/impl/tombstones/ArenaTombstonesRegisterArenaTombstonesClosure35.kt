/*
 * Builds an IssueView record for the given arena and id, flagged deleted, with no author.
 */
package circlet.planning.api.impl.tombstones

import circlet.client.api.search.IssueSearchExpression
import circlet.planning.IssueView
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object ArenaTombstonesRegisterArenaTombstonesClosure35 : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The query is an IssueSearchExpression.And over an empty item list, so it carries no
        // search conditions at all.
        IssueView(CR_Id = id,
            CR_Arena = arenaId,
            CR_Deleted = true,
            CR_Timestamp = "",
            query = IssueSearchExpression.And(items = emptyList()),
            author = null).let {
            return it
        }
    }
}
