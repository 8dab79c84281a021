/*
 * Holds a code review's id, its resolved source and target branches, and its number within the
 * project.
 */
package circlet.pipelines.common.api

data class ParametersCodeReview(
    val id: String,
    val sourceBranch: ResolvedRevision,
    val targetBranch: ResolvedRevision,
    val numberInProject: Int
)
