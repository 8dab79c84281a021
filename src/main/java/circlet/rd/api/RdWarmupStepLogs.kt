/*
 * Pairs one warmup step's type with the logs it produced.
 */
package circlet.rd.api

import circlet.rd.api.warmup.WarmupStepType

data class RdWarmupStepLogs(
    val stepType: WarmupStepType,
    val logs: RdLogs,
)
