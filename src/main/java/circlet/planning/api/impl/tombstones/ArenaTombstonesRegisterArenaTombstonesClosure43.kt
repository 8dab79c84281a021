/*
 * Maps an arena id and a record id to an EitProjectsForSpaceProject with no external issue tracker
 * projects; the call context is not read.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.EitProjectsForSpaceProject
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

/** Builds the tombstone placeholder for an [EitProjectsForSpaceProject] record. */
internal object ArenaTombstonesRegisterArenaTombstonesClosure43 : (String, String, CallContext) -> ARecord {
    public override operator fun invoke(arenaId: String, id: String, context: CallContext): ARecord {
        // No tombstone flag is passed here, and the arena id goes into the arenaId parameter
        // rather than _arena_id.
        return EitProjectsForSpaceProject(
            id = id,
            externalIssueTrackerProjects = emptyList<Nothing>(),
            arenaId = arenaId
        )
    }
}
