/*
 * Parses a JSON element into a list of execution steps using the context the caller passes in,
 * rather than building one from a service.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionStepsChannelV2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<ExecutionDTOBase.Step> {
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<ExecutionDTOBase.Step> =
        json.parse_List_Step(ctx)
}
