/*
 * Carries one project repository's details through API serialization: the repository and whether
 * it is the default, its branch and commit, an optional clone directory under the Initial flag,
 * and change-count data.
 */
package circlet.pipelines.api

import circlet.pipelines.types.RepositoryInProject
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
public data class RepositoryDTO(
    public val isDefaultRepository: Boolean,

    @Deprecated("use [repository] field")
    public val name: String,
    public val repository: RepositoryInProject,

    @ApiFlagAnnotation(JobExecutionService.Flags.Initial::class)
    public val cloneDir: String?,
    public val branch: String,
    public val commit: String,

    public val changesFromExclude: String,
    public val changesCount: Int
)
