/*
 * Declares a counter-type metrics event group with the id "feedback", holding three nested events
 * that each carry a single field: two string scores limited to three labels, and one integer
 * score.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object UserFeedbackEvents : MetricsEventGroup(
    "feedback",
    "Events related to user feedback collection (CSAT, NPS)",
    MetricsEventGroup.Type.COUNTER,
    3
) {
    /**
     * Each nested event passes UserFeedbackEvents as its group.
     */
    object CsatScore : MetricsEvent(UserFeedbackEvents, "csat-score", "CSAT score") {
        val csat = string("csat", "CSAT score", enumeration(
            "Disappointed",
            "Neutral",
            "Thrilled",
        ))
    }

    object FirstImpressionsScore : MetricsEvent(UserFeedbackEvents, "first-impressions-score", "First impressions score") {
        val firstImpressions = string("firstImpressions", "First impressions score", enumeration(
            "Disappointed",
            "Neutral",
            "Thrilled",
        ))
    }

    object NpsScore : MetricsEvent(UserFeedbackEvents, "nps-score", "NPS score") {
        /**
         * Unlike the other two scores, this one is an integer with no declared set of allowed
         * values.
         */
        val nps = int("nps", "NPS score")
    }
}
