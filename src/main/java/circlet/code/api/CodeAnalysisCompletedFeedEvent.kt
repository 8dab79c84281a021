/*
 * Describes a finished code-analysis run on one revision of a code review as a serializable feed
 * event, holding the tool name, revision link and issue counts per level.
 */
package circlet.code.api

import circlet.client.api.ProjectKey
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation

@ApiSerializable
@ApiFlagAnnotation(cls = CodeReviewService.Flags.CodeIssues2::class)
class CodeAnalysisCompletedFeedEvent(
    val projectKey: ProjectKey,
    val reviewNumber: Int,
    val revision : String,
    val revisionLink: String,
    val toolName: String,
    val issuesCountByLevel: List<MergeRequestCodeIssueStatsForLevel>
) : FeedEvent
