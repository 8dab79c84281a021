/*
 * Returns a tombstone ExternalIssue for the given arena and id, as a Function3 that takes the
 * arena id, the id and the CallContext.
 */
package circlet.planning.api.impl.tombstones

import circlet.planning.ExternalIssue
import circlet.platform.api.ARecord
import circlet.platform.api.CallContext

@Suppress("RemoveRedundantQualifierName", "ReplacePutWithAssignment")
internal object ArenaTombstonesRegisterArenaTombstonesClosure15 :
    Function3<String, String, CallContext, ARecord> {
    override fun invoke(arenaId: String, id: String, context: circlet.platform.api.CallContext): ARecord {
        // The url, systemId, remoteUrl and remoteProviderConnectionId strings are empty. The
        // optional project, tracker and review fields are null, and anonymousInaccessible is true.
        return ExternalIssue(
            id = id,
            anonymousInaccessible = true,
            url = "",
            systemId = "",
            remoteUrl = "",
            remoteName = null,
            remoteProviderConnectionId = "",
            externalProject = null,
            trackerProjectId = null,
            review = null,
            _arenaId = arenaId,
        )
    }
}
