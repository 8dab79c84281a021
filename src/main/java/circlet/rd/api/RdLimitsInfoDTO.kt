package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * Communicates various service limits and thresholds.
 *
 * @property computeCreditsHardCapReached Indicates whether the compute credits hard cap has been reached.
 * @property maxConcurrentEnvironmentsReached Indicates whether the maximum concurrent environments limit has been reached.
 */
@ApiSerializable
data class RdLimitsInfoDTO(
    val computeCreditsHardCapReached: Boolean,
    val computeCreditsWarningThreshold: Int?,
    val maxConcurrentEnvironmentsReached: Boolean,
    val maxConcurrentEnvironments: Int?,
)
