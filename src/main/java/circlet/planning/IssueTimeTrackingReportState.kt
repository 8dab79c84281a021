/*
 * Pairs an issue search expression with a time tracking order to describe a report's state.
 */
package circlet.planning

import circlet.client.api.search.IssueSearchExpression
import platform.common.GeneratePublicJsonifyFunction

@GeneratePublicJsonifyFunction
data class IssueTimeTrackingReportState(
    val expression: IssueSearchExpression,
    val order: TimeTrackingOrder
)
