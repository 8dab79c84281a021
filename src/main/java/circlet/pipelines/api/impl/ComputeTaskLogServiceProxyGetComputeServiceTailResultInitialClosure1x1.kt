/*
 * Parses the initial JSON reply of the service tail call into a LogsDTO, reading with the context
 * passed in.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskLogServiceProxyGetComputeServiceTailResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> LogsDTO {
    override suspend operator fun invoke(it: JsonElement, context: CallContext): LogsDTO {
        return it.parse_LogsDTO(context)
    }
}
