/*
 * Holds warmup logs grouped by step type and merges new batches into the matching step.
 */
package circlet.rd.api

import circlet.rd.api.warmup.WarmupStepType

data class RdWarmupLogs(val stepLogs: List<RdWarmupStepLogs>) {

    fun get(stepType: WarmupStepType): RdWarmupStepLogs? {
        return stepLogs.find { it.stepType == stepType }
    }

    /**
     * Only existing steps are updated, so a batch whose step type is absent is dropped, and each
     * matching step keeps at most limit lines.
     */
    fun append(newLogs: RdWarmupStepLogs, limit: Int): RdWarmupLogs {
        val list = stepLogs.map {
            if (it.stepType == newLogs.stepType)
                RdWarmupStepLogs(it.stepType, it.logs.append(newLogs.logs, limit))
            else
                it
        }
        return RdWarmupLogs(list)
    }

}
