package circlet.code.api

import circlet.client.api.GitMergeStatus

/**
 * A plain class, not a data class, so equality compares identity.
 */
class MergeRequestStatus(
    val sourceRef: String,
    val sourceHeadDeleted: Boolean?,
    val targetRef: String,
    val targetHeadDeleted: Boolean?,
    val qualityGate: MergeRequestQualityGate?,
    val mergeStatus: GitMergeStatus,
    val mergeStatusMessage: String?,
    val hasCodeOwnersFile: Boolean
)
