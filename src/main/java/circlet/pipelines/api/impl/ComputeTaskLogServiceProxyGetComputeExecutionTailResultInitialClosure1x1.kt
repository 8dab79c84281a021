/*
 * Parses the initial JSON reply of the execution tail call into a LogsDTO, using the caller's
 * context instead of creating one.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskLogServiceProxyGetComputeExecutionTailResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> LogsDTO {
    override suspend operator fun invoke(it: JsonElement, context: CallContext): LogsDTO {
        return it.parse_LogsDTO(context)
    }
}
