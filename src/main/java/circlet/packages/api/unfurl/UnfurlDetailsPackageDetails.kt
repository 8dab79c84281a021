/*
 * Inline unfurl details: a required project package repository ref plus an optional package name
 * and version, both null by default.
 */
package circlet.packages.api.unfurl

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class UnfurlDetailsPackageDetails(
    val repoRef: Ref<ProjectPackageRepository>,
    val packageName: String? = null,
    val version: String? = null
) : InlineUnfurlDetails
