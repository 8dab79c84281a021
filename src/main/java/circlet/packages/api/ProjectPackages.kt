package circlet.packages.api

import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.Ref

/**
 * Both getters wrap only the id, so a loaded repository and a bare Ref give equal identifiers.
 */
val ProjectPackageRepository.identifier : PackageRepositoryIdentifier get() = PackageRepositoryIdentifier.Id(this.id)

val Ref<ProjectPackageRepository>.identifier : PackageRepositoryIdentifier get() = PackageRepositoryIdentifier.Id(this.id)
