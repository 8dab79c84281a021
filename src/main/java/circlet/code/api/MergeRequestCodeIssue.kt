/*
 * A code issue found in a merge request, linked to its report and placed by its anchor.
 */
package circlet.code.api

class MergeRequestCodeIssue(
    val id: String,
    val reportId: String,
    val anchor: MergeRequestCodeIssueAnchor,
    val level: CodeIssueLevel,
    val message: String,
    val rule: CodeIssueRule,
    val guid: String,
    val upvotedByCurrentUser: Boolean
)
