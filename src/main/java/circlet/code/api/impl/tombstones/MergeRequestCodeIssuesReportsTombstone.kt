/*
 * Builds the archived tombstone for a merge request's code issue reports from the arena and id,
 * with an empty list of reports.
 */
package circlet.code.api.impl.tombstones

import circlet.code.api.MergeRequestCodeIssuesReports
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

internal object MergeRequestCodeIssuesReportsTombstone : Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // Id and the empty list are passed by position, while arenaId and archived go by name.
        return MergeRequestCodeIssuesReports(
                id,
                emptyList(),
                arenaId = arenaId,
                archived = true
        )
    }
}
