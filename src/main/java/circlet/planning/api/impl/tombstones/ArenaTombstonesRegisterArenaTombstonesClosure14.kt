/*
 * Builds a tombstone ExternalIssueCodeReviews from the requested id, with an empty external issue
 * url and an empty review list.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.ExternalIssueCodeReviews
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/**
 * The suppressions keep the IDE quiet about the fully qualified CallContext parameter type below.
 */
@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure14 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        return ExternalIssueCodeReviews(
            id = id,
            externalIssueUrl = "",
            reviews = kotlin.collections.emptyList(),
        )
    }
}
