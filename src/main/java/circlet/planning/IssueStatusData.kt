package circlet.planning

import circlet.client.api.IssueStatus

/**
 * Pairs edited status values with the status they came from; originalStatus may be null.
 */
data class IssueStatusData(
    val existingId: String?, // if null, issue status is new
    val name: String,
    val resolved: Boolean,
    val color: String,
    val originalStatus: IssueStatus?
)
