/*
 * Serializable API view of a tracker project with its ExternalIssueTrackerProjectLink entries;
 * issueListUrl defaults to null.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueTrackerProjectApi(
    val id: String,
    val name: String,
    val issuePrefix: String,
    val linkReplacement: String,
    val issueListUrl: String? = null,
    val spaceProjectLinks: List<ExternalIssueTrackerProjectLink>
)
