/*
 * Input-side choice of backlog kind: a plain manual marker, or a search expression.
 */
package circlet.planning

import circlet.client.api.search.IssueSearchExpression
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
sealed class BacklogTypeIn {
    object Manual : BacklogTypeIn()
    /**
     * Omitting the expression falls back to IssueSearchExpression.EMPTY.
     */
    data class SearchBased(val searchExpression: IssueSearchExpression = IssueSearchExpression.EMPTY) : BacklogTypeIn()
}
