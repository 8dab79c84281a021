/*
 * Deprecated remote API, replaced by RdWarmupService, that lists the warmup snapshots for a
 * project, repository and IDE type.
 */
package circlet.rd.api

import circlet.client.api.ProjectKey
import circlet.platform.api.Api

@Deprecated(message = "Used only by IDE plugins", replaceWith = ReplaceWith("RdWarmupService"))
interface RdWarmupDataService : Api {

    suspend fun getAvailableWarmupSnapshots(projectKey: ProjectKey, repo: String, ideTypeId: String): List<RdWarmupSnapshot>

}
