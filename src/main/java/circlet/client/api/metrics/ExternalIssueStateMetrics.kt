/*
 * Declares a state-type metrics group with one event, which reports five integer counters
 * describing an organization's external issue tracker setup. Each counter is created through the
 * inherited intCounter helper as a Column<Int, Int> on the ExternalIssueTrackersState event.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

/**
 * Type.STATE, in contrast to the COUNTER type used by ExternalIssueMetrics.
 */
object ExternalIssueStateMetrics : MetricsEventGroup(
    "external-issues-state",
    "External issue tracker related state events",
    MetricsEventGroup.Type.STATE,
    2
) {
    object ExternalIssueTrackersState : MetricsEvent(
        ExternalIssueStateMetrics,
        "external-issue-trackers",
        "External issue trackers state"
    ) {
        /**
         * The recorded column key is "totalTrackers", which differs from this property's name.
         */
        val totalExternalTrackers: Column<Int, Int> = intCounter(
            "totalTrackers",
            description = "Total number of external issue trackers connected to Space org"
        )

        val totalExternalTrackerProjects: Column<Int, Int> = intCounter(
            "totalExternalTrackerProjects",
            description = "Total number of external issue tracker projects connected to Space org"
        )

        val totalExternal2SpaceProjectLinks: Column<Int, Int> = intCounter(
            "totalExternal2SpaceProjectLinks",
            description = "Total number of external issue tracker projects connected to Space projects"
        )

        /**
         * According to its description, this counts project links that have automatic status
         * change on merge enabled.
         */
        val totalProjectLinksWithStatusChangeEnabled: Column<Int, Int> = intCounter(
            "totalProjectLinksWithStatusChangeEnabled",
            description = "Total number of external issue tracker projects connected to Space projects with automatic issue status change on merge enabled"
        )

        /**
         * According to its description, this counts only links to private Space projects.
         */
        val totalExternal2PrivateSpaceProjectLinks: Column<Int, Int> = intCounter(
            "totalExternal2PrivateSpaceProjectLinks",
            description = "Total number of external issue tracker projects connected to private Space projects"
        )
    }
}
