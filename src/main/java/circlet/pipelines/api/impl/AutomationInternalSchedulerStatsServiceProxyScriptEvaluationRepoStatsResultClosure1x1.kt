/*
 * Produces a Batch of ExecutionRepoStatsDto from a JsonElement; invoke is a suspend call, so it
 * runs only inside a coroutine, and it returns parse_Batch_ExecutionRepoStatsDto's result.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionRepoStatsDto
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyScriptEvaluationRepoStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<circlet.pipelines.api.ExecutionRepoStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): Batch<circlet.pipelines.api.ExecutionRepoStatsDto> {
    return json.parse_Batch_ExecutionRepoStatsDto(context)
  }
}
