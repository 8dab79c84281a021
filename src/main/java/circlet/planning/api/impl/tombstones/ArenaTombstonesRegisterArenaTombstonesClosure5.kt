/*
 * Maps an arena id and a record id to a ProjectBoardRecord with no boards, ignoring the call
 * context.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.ProjectBoardRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for a [ProjectBoardRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure5 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // The placeholder is marked archived instead of being given an isTombstone flag, and the
        // arena id goes into the arenaId parameter.
        return ProjectBoardRecord(
            id = id,
            archived = true,
            boards = emptyList<Nothing>(),
            arenaId = arenaId
        )
    }
}
