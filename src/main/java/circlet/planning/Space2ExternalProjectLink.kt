package circlet.planning

import circlet.client.api.IssueStatus
import circlet.client.api.PR_Project
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Ref

/**
 * Represents a link between a Space project and an external project
 */
data class Space2ExternalProjectLink(
    val project: Ref<PR_Project>,
    val linkedAt: KotlinXDateTime,
    val targetStatusForMergeRequestMerge: Ref<IssueStatus>?
)
