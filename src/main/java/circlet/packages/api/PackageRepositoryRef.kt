/*
 * Serializable summary of a package repository: its type, linked project repositories, creation
 * time, creator and disk size; createdBy may be null.
 */
package circlet.packages.api

import circlet.client.api.CPrincipal
import circlet.client.api.packages.PackageType
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class PackageRepositoryRef(
    val id: String,
    val type: PackageType,
    val projectRefs: List<Ref<ProjectPackageRepository>>,
    val createdAt: Long,
    val createdBy: CPrincipal?,
    val diskSize: Long,
)
