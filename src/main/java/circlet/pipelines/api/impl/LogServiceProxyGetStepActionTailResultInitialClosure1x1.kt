/*
 * Wraps parse_LogsDTO as a suspend function value that turns a JsonElement into a LogsDTO, using a
 * CallContext supplied by the caller.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class LogServiceProxyGetStepActionTailResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> LogsDTO {
    override suspend operator fun invoke(data : JsonElement, callContext : CallContext) : LogsDTO = data.parse_LogsDTO(callContext)
}
