/*
 * Parses a JSON element into a step-status summary object with the caller-supplied context; no
 * packet or service lookup is involved here.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionStepStatusesDTO
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionStepsStatsChannel2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> JobExecutionStepStatusesDTO {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): JobExecutionStepStatusesDTO =
        json.parse_JobExecutionStepStatusesDTO(ctx)
}
