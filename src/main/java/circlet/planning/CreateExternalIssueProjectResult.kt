/*
 * Outcome of creating an external issue project: the prefix, a success flag and an optional error.
 */
package circlet.planning

data class CreateExternalIssueProjectResult(
    val issuePrefix: String,
    val success: Boolean,
    val error: CreateExternalIssueProjectError?
)
