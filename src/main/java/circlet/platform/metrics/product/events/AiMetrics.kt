/*
 * Declares a counter-type metrics group with events for the similar-issues window: choosing an
 * action, closing the window and opening an issue from its list.
 */
package circlet.platform.metrics.product.events

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object AiMetrics : MetricsEventGroup("ai-ui", "Metrics for Grazie AI features", MetricsEventGroup.Type.COUNTER, 1) {

    object SelectAction : MetricsEvent(AiMetrics, "similar-issue-action", "Select similar issue action") {
        /**
         * Each event records one constant of SimilarIssuesActionOption.
         */
        val selectAction = enum<SimilarIssuesActionOption>("selectAction", "Selected an action in some similar issue")
    }

    object CloseWindow : MetricsEvent(AiMetrics, "close-similar-issues", "Close window with similar issues")

    object OpenIssue : MetricsEvent(AiMetrics, "open-similar-issue", "Open similar issue") {
        val issueIndex = int("issueIndex", "Index of the issue in the issues list")
    }
}
