/*
 * Exposes the issue-report and time-tracking-report download locations as Navigator extension
 * properties, each backed by a lazily built private singleton, so every Navigator returns the same
 * instance.
 */
@file:JvmName("PlanningNavigatorExtKt")

package circlet.planning

import circlet.client.api.Navigator

private val downloadIssueReportsLocation: DownloadIssueReportsLocation by lazy {
    DownloadIssueReportsLocation("issue-report")
}

private val downloadTimeTrackingReportsLocation: DownloadTimeTrackingReportsLocation by lazy {
    DownloadTimeTrackingReportsLocation("time-tracking-report")
}

val Navigator.downloadIssueReports: DownloadIssueReportsLocation
    get() = downloadIssueReportsLocation

val Navigator.downloadTimeTrackingReports: DownloadTimeTrackingReportsLocation
    get() = downloadTimeTrackingReportsLocation
