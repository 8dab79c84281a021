/*
 * Pairs a merge request code issue with its start anchor and an optional end anchor; the end
 * anchor is marked with the CodeIssues3 API flag.
 */
package circlet.code.api

import platform.common.ApiFlagAnnotation

class PropagatedCodeIssue(
    val anchor: CodeDiscussionAnchor,
    @ApiFlagAnnotation(CodeIssuesService.Flags.CodeIssues3::class)
    val endAnchor: CodeDiscussionAnchor?,
    val issue: MergeRequestCodeIssue
)
