/*
 * Turns a JSON result element into a list of ParameterDTO by delegating, with the caller's
 * CallContext, to parse_List_ParameterDTO; it keeps no state.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ParameterDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionParametersSnapshotResultClosure1x1: suspend (JsonElement, CallContext) -> List<circlet.pipelines.api.ParameterDTO> {
    override suspend fun invoke(it: JsonElement, ctx: CallContext): List<circlet.pipelines.api.ParameterDTO> = it.parse_List_ParameterDTO(ctx)
}
