/*
 * Creates a tombstone SpaceProjectsForEitProject that holds only the supplied id and arena id.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.SpaceProjectsForEitProject
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure13 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // projects is an empty list rather than null, so code that iterates over it on a tombstone
        // finds no entries.
        return SpaceProjectsForEitProject(
            id = id,
            projects = kotlin.collections.emptyList(),
            _arenaId = arenaId,
        )
    }
}
