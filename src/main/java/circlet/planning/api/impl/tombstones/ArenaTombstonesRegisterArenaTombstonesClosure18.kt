/*
 * Returns a tombstone IssueParents for the given id, with an empty separator and no parent
 * references.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueParents
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure18 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // parentReferences is an empty list, not null, so a consumer that walks it finds nothing
        // to follow.
        return IssueParents(
            id = id,
            separator = "",
            parentReferences = kotlin.collections.emptyList(),
        )
    }
}
