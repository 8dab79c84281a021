package circlet.planning

import circlet.client.api.search.IssueSearchExpression
import circlet.platform.api.serialization.ApiSerializable

/**
 * Issues are either listed by hand in priority order or chosen by a stored search.
 */
@ApiSerializable
sealed class BacklogType {
    /**
     * Backlog contains issues manually specified in prioritized order
     */
    data class Manual(val neverUsed: Boolean) : BacklogType()

    /**
     * Backlog contains issues automatically selected by search
     */
    data class SearchBased(val searchExpression: IssueSearchExpression) : BacklogType()
}
