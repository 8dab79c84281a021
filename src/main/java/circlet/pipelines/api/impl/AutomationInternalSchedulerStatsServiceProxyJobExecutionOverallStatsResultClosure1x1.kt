/*
 * Produces a list of ExecutionOverallStatsDto from a JsonElement; the class is a suspend function
 * of the element and a CallContext, and invoke returns whatever
 * parse_List_ExecutionOverallStatsDto yields for them.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionOverallStatsDto
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyJobExecutionOverallStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> kotlin.collections.List<circlet.pipelines.api.ExecutionOverallStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): kotlin.collections.List<circlet.pipelines.api.ExecutionOverallStatsDto> {
    return json.parse_List_ExecutionOverallStatsDto(context)
  }
}
