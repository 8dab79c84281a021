/*
 * Produces a tombstone IssueBranches for the given arena and id.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.IssueBranches
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure21 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // issueIdentifierRaw is empty, repositoryBranches is an empty list, media is null and
        // anonymousInaccessible is true. _arenaId keeps the caller's arena id.
        return IssueBranches(
            id = id,
            issueIdentifierRaw = "",
            repositoryBranches = kotlin.collections.emptyList(),
            _arenaId = arenaId,
            anonymousInaccessible = true,
            media = null,
        )
    }
}
