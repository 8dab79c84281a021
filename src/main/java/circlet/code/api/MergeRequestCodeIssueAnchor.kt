/*
 * Places a code issue in one file at one commit; only the start line is required, while the column
 * and end position may be null.
 */
package circlet.code.api

import platform.common.ApiFlagAnnotation

class MergeRequestCodeIssueAnchor(
    val commitId: String,
    val filePath: String,
    val line: Int,
    val column: Int?,
    @ApiFlagAnnotation(CodeIssuesService.Flags.CodeIssues3::class)
    val endLine: Int?,
    @ApiFlagAnnotation(CodeIssuesService.Flags.CodeIssues3::class)
    val endColumn: Int?
)
