/*
 * Flat record of one workspace's identity, IDE, state and reason, VCS data, resources, timestamps
 * and IDE version, with its project held as a plain id.
 */
package circlet.rd.api

import circlet.platform.api.KDateTime

data class RdWorkspaceWithoutRefs(
    val id: String,
    val ideType: IdeType,
    val name: String,
    val state: RdWorkspaceState,
    val stateReason: String?,
    val projectId: String,
    val number: Int,
    val externalId: String,
    val vcsData: RdWorkspaceVcsData?,
    val resources: RdWorkspaceResources,
    val created: KDateTime,
    val updated: KDateTime,
    val ideVersion: String?
)
