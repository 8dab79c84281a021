/*
 * Deprecated serializable anchor holder that bundles merge request files with their propagated
 * discussions and, under the CodeIssues flag, code issues.
 */
package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

@ApiSerializable
@Deprecated(
    "Deprecated since 2023-01. Use either getMergeRequestStatusV2 or getMergeRequestFilesV2 API method"
)
/**
 * codeIssues defaults to an empty list, but its type also admits null.
 */
class DiscussionEventWithDiscussion(
    override val payload: MergeRequestFiles,
    override val discussions: List<PropagatedCodeDiscussion>,
    @ApiFlagAnnotation(CodeReviewService.Flags.CodeIssues::class)
    override val codeIssues: List<PropagatedCodeIssue>? = listOf()
): WithAnchors<MergeRequestFiles>
