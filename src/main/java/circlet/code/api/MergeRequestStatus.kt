package circlet.code.api

import circlet.client.api.GitMergeStatus

/**
 * A plain class, not a data class, so equality compares identity.
 */
open class MergeRequestStatus(
    val sourceRef: String,
    val sourceHeadDeleted: Boolean?,
    val targetRef: String,
    val targetHeadDeleted: Boolean?,
    val qualityGate: MergeRequestQualityGate?,
    val mergeStatus: GitMergeStatus,
    val mergeStatusMessage: String?,
    val hasCodeOwnersFile: Boolean
) {
    /**
     * The status of a merge request that is ready to merge, with the server's [mergePreview] of the
     * merge.
     */
    class ReadyToMerge(
        sourceRef: String,
        sourceHeadDeleted: Boolean?,
        targetRef: String,
        targetHeadDeleted: Boolean?,
        qualityGate: MergeRequestQualityGate?,
        mergeStatus: GitMergeStatus,
        mergeStatusMessage: String?,
        hasCodeOwnersFile: Boolean,
        val mergePreview: MergePreviewResponse?
    ) : MergeRequestStatus(sourceRef, sourceHeadDeleted, targetRef, targetHeadDeleted, qualityGate, mergeStatus, mergeStatusMessage, hasCodeOwnersFile)
}

/**
 * The preview of a merge: the [safeMerge] it goes through, null for a plain merge.
 */
class MergePreviewResponse(val safeMerge: SafeMerge?)
