/*
 * Produces a Batch of ExecutionProjectStatsDto from a JsonElement; as a suspend function value it
 * fits anywhere that function type is expected, and invoke delegates to
 * parse_Batch_ExecutionProjectStatsDto.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionProjectStatsDto
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyJobExecutionProjectStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<circlet.pipelines.api.ExecutionProjectStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): Batch<circlet.pipelines.api.ExecutionProjectStatsDto> {
    return json.parse_Batch_ExecutionProjectStatsDto(context)
  }
}
