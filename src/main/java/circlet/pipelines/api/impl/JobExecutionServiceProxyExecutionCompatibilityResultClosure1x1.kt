/*
 * Parses a JSON result element into a Maybe holding a list of StepWorkersCompatibilityDTO,
 * delegating all work to parse_Maybe_List_StepWorkersCompatibilityDTO with the caller's
 * CallContext; the closure keeps no state.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.types.StepWorkersCompatibilityDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.reactive.Maybe

internal class JobExecutionServiceProxyExecutionCompatibilityResultClosure1x1: suspend (JsonElement, CallContext) -> Maybe<List<circlet.pipelines.types.StepWorkersCompatibilityDTO>> {
    override suspend fun invoke(it: JsonElement, ctx: CallContext): Maybe<List<circlet.pipelines.types.StepWorkersCompatibilityDTO>> = it.parse_Maybe_List_StepWorkersCompatibilityDTO(ctx)
}
