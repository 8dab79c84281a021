/*
 * Parses an initial log tail reply into a LogsDTO with the given call context; it holds no state.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.LogsDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class LogServiceProxyGetWorkerServiceLogsTailResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> LogsDTO {
    override suspend fun invoke(json: JsonElement, call: CallContext): LogsDTO = json.parse_LogsDTO(call)
}
