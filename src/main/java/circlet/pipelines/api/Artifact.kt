package circlet.pipelines.api

import circlet.client.api.packages.ProjectPackageRepository
import circlet.platform.api.Ref

/**
 * A package that a job run published or used.
 */
data class Artifact(
    val id: String,
    val projectRepository: Ref<ProjectPackageRepository>?,
    val name: String,
    val version: String,
    val usageType: ArtifactUsageType,
    val path: String?,
    val size: Long?
)

/**
 * Whether the run published the package or downloaded it; getArtifacts takes one of these to
 * choose which list to return.
 */
enum class ArtifactUsageType {
    PUBLISHED,
    DOWNLOADED
}
