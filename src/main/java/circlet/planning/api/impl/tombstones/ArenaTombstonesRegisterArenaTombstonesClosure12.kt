/*
 * Supplies a tombstone ExternalIssueTrackerProject. Given an arena id and a record id, it returns
 * a record whose client type, address, connection id and url are empty strings and whose project
 * id and project key are null.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.ExternalIssueTrackerProject
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure12 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // anonymousInaccessible is set to true. _arenaId carries the caller's arena id, so the
        // placeholder stays tied to that arena.
        return ExternalIssueTrackerProject(
            id = id,
            clientType = "",
            address = "",
            connectionId = "",
            url = "",
            projectId = null,
            projectKey = null,
            anonymousInaccessible = true,
            _arenaId = arenaId,
        )
    }
}
