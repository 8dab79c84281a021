/*
 * Deprecated response with a merge request's source and target refs, merge status, quality gate
 * and a batch of modified files.
 */
package circlet.code.api

import circlet.client.api.GitMergeStatus
import circlet.client.api.GitMergedFile
import runtime.batch.Batch

@Deprecated("Deprecated since 2023-01. Use either getMergeRequestStatusV2 or getMergeRequestFilesV2 API method")
class MergeRequestFiles(
    val sourceRef: String,
    val sourceHeadDeleted: Boolean? = false,
    val targetRef: String,
    val targetHeadDeleted: Boolean? = false,

    val qualityGate: MergeRequestQualityGate?,
    val mergeStatus: GitMergeStatus,
    val mergeStatusMessage: String?,
    @Deprecated("Deprecated since 2021-11-12. We don't need this property anymore, will be removed in the future")
    val reviewState: CodeReviewState?,

    val modifiedFiles: Batch<GitMergedFile>
)
