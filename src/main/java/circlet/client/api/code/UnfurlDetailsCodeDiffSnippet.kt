/*
 * Holds what is needed to show a diff snippet unfurl: a header message with attachments, the diff
 * lines, the selection as a start index and line count, and optional branch names.
 */
package circlet.client.api.code

import circlet.client.api.AttachmentInfo
import circlet.client.api.mc.MCMessage
import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import runtime.code.InlineDiffLine

@ApiSerializable
@ApiFlagAnnotation(CodeUnfurlsApiFlags.CodeDiffSnippets::class)
data class UnfurlDetailsCodeDiffSnippet(
    val header: MCMessage,
    val headerAttachments: List<AttachmentInfo>,
    val lines: List<InlineDiffLine>,
    val selectedLineIndex: Int,
    val selectedLinesCount: Int,
    val sourceBranch: String? = null,
    val targetBranch: String? = null
) : AttachmentUnfurlDetails
