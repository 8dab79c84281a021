/*
 * Carries a package repository search hit, usable as both item details and entity hit details. It
 * holds a repository reference plus a starred Boolean.
 */
package circlet.packages.api.goto_

import circlet.client.api.EntityHitDetails
import circlet.client.api.GoToEverythingItemDetails
import circlet.client.api.packages.PackagesFlags
import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

/**
 * Uses the same flag class as the package hit; data-class equality compares both the reference and
 * starred.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = PackagesFlags.PackagesGlobalSearchFilters::class)
data class GoToEverythingProjectPackageRepositoryData(
    val repoRef: Ref<ProjectPackageRepository>,
    val starred: Boolean
) : GoToEverythingItemDetails, EntityHitDetails
