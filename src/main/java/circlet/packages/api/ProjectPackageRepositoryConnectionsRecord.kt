/*
 * An ext record of ProjectPackageRepository that holds that repository's remote connections as a
 * serializable list; archived is always false and temporaryId is always null.
 */
package circlet.packages.api

import circlet.client.api.packages.PackageRepositoryConnection
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.ExtRecord
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ProjectPackageRepositoryConnectionsRecord(
    override val id: String,
    override val arenaId: String,
    val connections: List<PackageRepositoryConnection>
) : ExtRecord<ProjectPackageRepository> {
    override val archived: Boolean
        get() = false
    override val temporaryId: String?
        get() = null
}
