/*
 * Pairs a batch of merged files with the code discussions and code issues anchored to them,
 * satisfying WithAnchors for that batch type.
 */
package circlet.code.api

import circlet.client.api.GitMergedFile
import circlet.platform.api.serialization.ApiSerializable
import platform.common.ApiFlagAnnotation
import runtime.batch.Batch

@ApiSerializable
@ApiFlagAnnotation(cls = CodeReviewService.Flags.FilterReviewChangesOwnedByMe::class)
class MergeRequestFilesWithAnchors(
    override val payload: Batch<GitMergedFile>,
    override val discussions: List<PropagatedCodeDiscussion>,
    @ApiFlagAnnotation(cls = CodeReviewService.Flags.CodeIssues::class)
    override val codeIssues: List<PropagatedCodeIssue>?
) : WithAnchors<Batch<GitMergedFile>>
