/*
 * Carries a single package search hit, usable as both item details and entity hit details. It
 * holds the repository reference, the package name and a subScore.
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
 * Marked serializable for the API and tied to the PackagesGlobalSearchFilters flag class;
 * data-class equality compares all three fields.
 */
@ApiSerializable
@ApiFlagAnnotation(cls = PackagesFlags.PackagesGlobalSearchFilters::class)
data class GoToEverythingProjectPackageData(
    val repoRef: Ref<ProjectPackageRepository>,
    val packageName: String,
    val subScore: Long
) : GoToEverythingItemDetails, EntityHitDetails
