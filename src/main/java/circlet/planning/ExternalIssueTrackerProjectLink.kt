/*
 * Serializable link to a PR_Project reference, recording when it was made and an optional
 * IssueStatus target for merge request merges.
 */
package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueTrackerProjectLink(
    val spaceProject: Ref<PR_Project>,
    val targetStatusForMergeRequestMerge: Ref<IssueStatus>?,
    val linkedAt: KotlinXDateTime
)
