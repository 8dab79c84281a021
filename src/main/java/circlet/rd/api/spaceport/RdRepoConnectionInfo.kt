/*
 * Carries the input for creating a connection: project, name and URL, with optional auth and
 * access URL.
 */
package circlet.rd.api.spaceport

import circlet.client.api.ProjectIdentifier
import circlet.client.api.RemoteRepositoryAuth

data class RdRepoConnectionInfo(
    val projectIdentifier: ProjectIdentifier,
    val name: String,
    val url: String,
    val auth: RemoteRepositoryAuth? = null,
    val accessUrl: String? = null
)
