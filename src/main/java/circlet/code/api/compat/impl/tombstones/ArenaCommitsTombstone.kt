/*
 * Returns a tombstone CodeReviewCommits for the given id with no commits, carrying the arena id
 * and flagged isArenaTombstone; the context goes unused.
 */
package circlet.code.api.compat.impl.tombstones

import circlet.code.api.CodeReviewCommits
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

private object ArenaCommitsTombstone : (String, String, CallContext) -> ARecord {
    override fun invoke(arenaId: String, id: String, context: CallContext): ARecord =
        CodeReviewCommits(id, listOf(), arenaId = arenaId, isArenaTombstone = true)
}
