/*
 * Builds a deleted MergeRequestCodeIssuesReports that keeps the given id and arena, with an empty
 * reportId list, and ignores the context.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.MergeRequestCodeIssuesReports
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object MergeRequestCodeIssuesReportsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        return MergeRequestCodeIssuesReports(id = id, reportId = emptyList(), arena = arenaId, isDeleted = true)
    }
}
