/*
 * Turns the JSON result of a compute step tail call into a LogsDTO by handing the element and call
 * context to parse_LogsDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskLogServiceProxyGetComputeStepTailResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> LogsDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): LogsDTO = json.parse_LogsDTO(context)
}
