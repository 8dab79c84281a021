/*
 * Carries a job execution id, a nullable step execution id, a job name and the time of use.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class ParameterLastUsageDTO(
    val jobExecutionId: String,
    val stepExecutionId: String?,
    val jobName: String,
    val usedAt: KotlinXDateTime
)
