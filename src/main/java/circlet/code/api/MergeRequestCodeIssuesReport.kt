/*
 * Records one tool's code-issue report for a merge request commit, with optional per-level issue
 * counts.
 */
package circlet.code.api

import circlet.platform.api.KotlinXDateTime

data class MergeRequestCodeIssuesReport(
    val tool: String,
    val createdAt: KotlinXDateTime,
    val commitId: String,
    val runInProgress: Boolean,
    val issuesCountByLevel: List<MergeRequestCodeIssueStatsForLevel>?
)
