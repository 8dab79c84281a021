/*
 * Maps an arena id and a record id to an IssueInSwimlaneRecord marked as a tombstone, whose
 * swimlane and issue references are built from tombstone selectors rather than from real records.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.Issue
import circlet.planning.IssueInSwimlaneRecord
import circlet.planning.SwimlaneRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for an [IssueInSwimlaneRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure4 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // For each reference, the arena registry supplies the tombstone selector of the referenced
        // class (SwimlaneRecord or Issue), and the context turns that selector into a ref;
        // lexoRank is zero.
        return IssueInSwimlaneRecord(
            id = id,
            guid = "",
            isTombstone = true,
            lexoRank = 0L,
            swimlaneRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(SwimlaneRecord::class)),
            issueRef = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(Issue::class)),
            _arena_id = arenaId
        )
    }
}
