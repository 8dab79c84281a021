/*
 * Serializable batch of review changes sent with the code discussions and code issues anchored to
 * them.
 */
package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

import platform.common.ApiFlagAnnotation

import runtime.batch.Batch

/**
 * codeIssues is nullable and gated by the CodeIssues flag, so it may be null while discussions are
 * always a list.
 */
@ApiSerializable
class ChangeInReviewBatchWithAnchors(override val payload: Batch<ChangeInReview>,
                                     override val discussions: List<PropagatedCodeDiscussion>,
                                     @ApiFlagAnnotation(CodeReviewService.Flags.CodeIssues::class)
                                     override val codeIssues: List<PropagatedCodeIssue>?) : WithAnchors<Batch<ChangeInReview>>
