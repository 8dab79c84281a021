/*
 * Produces a list of GraphExecutionStatsDto from a JsonElement as a suspend function object:
 * invoke hands the element and the CallContext to parse_List_GraphExecutionStatsDto and returns
 * that list as is.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.GraphExecutionStatsDto
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class AutomationInternalSchedulerStatsServiceProxyGraphExecutionStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> kotlin.collections.List<circlet.pipelines.api.GraphExecutionStatsDto> {
  override suspend fun invoke(json: JsonElement, context: CallContext): kotlin.collections.List<circlet.pipelines.api.GraphExecutionStatsDto> {
    return json.parse_List_GraphExecutionStatsDto(context)
  }
}
