/*
 * Produces a list of ExecutionOverallStatsDto from a JsonElement by calling
 * parse_List_ExecutionOverallStatsDto, the same call the job-execution overall class makes, so
 * both return the same element type.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionOverallStatsDto
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyScriptEvaluationOverallStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> kotlin.collections.List<circlet.pipelines.api.ExecutionOverallStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): kotlin.collections.List<circlet.pipelines.api.ExecutionOverallStatsDto> {
    return json.parse_List_ExecutionOverallStatsDto(context)
  }
}
