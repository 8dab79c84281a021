/*
 * Produces a Batch of JobExecutionStatsDto from a JsonElement: invoke passes the element and
 * CallContext to parse_Batch_JobExecutionStatsDto and returns its result directly.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionStatsDto
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyJobExecutionStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<circlet.pipelines.api.JobExecutionStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): Batch<circlet.pipelines.api.JobExecutionStatsDto> {
    return json.parse_Batch_JobExecutionStatsDto(context)
  }
}
