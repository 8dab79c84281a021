/*
 * Pairs a code issue level with the count of issues at that level.
 */
package circlet.code.api

data class MergeRequestCodeIssueStatsForLevel(
    val level: CodeIssueLevel,
    val count: Int
)
