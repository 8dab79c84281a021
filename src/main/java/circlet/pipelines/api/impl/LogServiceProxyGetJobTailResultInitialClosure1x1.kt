/*
 * Wraps parse_LogsDTO as a suspend function value that turns a JsonElement into a LogsDTO, using
 * the CallContext the caller passes in.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class LogServiceProxyGetJobTailResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> LogsDTO {
    override suspend operator fun invoke(data : JsonElement, callContext : CallContext) : LogsDTO = data.parse_LogsDTO(callContext)
}
