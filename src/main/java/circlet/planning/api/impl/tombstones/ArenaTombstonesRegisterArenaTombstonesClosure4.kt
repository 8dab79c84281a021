package circlet.planning.api.impl.tombstones

import circlet.planning.Issue
import circlet.planning.IssueInSwimlaneRecord
import circlet.planning.SwimlaneRecord
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for an [IssueInSwimlaneRecord]. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure4 : (String, String, CallContext) -> ARecord {
    /**
     * Only id and arenaId come from the caller. Every other field is a fixed placeholder, so two
     * tombstones built with the same id and arenaId are built from the same values.
     */
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        val tmp0 = id
        val tmp1 = ""
        val tmp2 = true
        val tmp3 = 0L
        // Both refs point at tombstone selectors, so the placeholder links to placeholder swimlane
        // and issue records rather than to real records.
        val tmp4 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(SwimlaneRecord::class))
        val tmp5 = context.createRefFromSelector(context.registry.arenasRegistry.tombstoneSelector(Issue::class))
        val result = IssueInSwimlaneRecord(
            id = tmp0,
            guid = tmp1,
            isTombstone = tmp2,
            lexoRank = tmp3,
            swimlaneRef = tmp4,
            issueRef = tmp5,
            _arena_id = arenaId
        )
        return result
    }
}
