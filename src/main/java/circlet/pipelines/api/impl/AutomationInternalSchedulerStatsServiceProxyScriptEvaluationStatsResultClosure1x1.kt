/*
 * Produces a Batch of ScriptEvaluationStatsDto from a JsonElement as a suspend function object
 * whose invoke returns parse_Batch_ScriptEvaluationStatsDto's result for the element and
 * CallContext.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ScriptEvaluationStatsDto
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyScriptEvaluationStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<circlet.pipelines.api.ScriptEvaluationStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): Batch<circlet.pipelines.api.ScriptEvaluationStatsDto> {
    return json.parse_Batch_ScriptEvaluationStatsDto(context)
  }
}
