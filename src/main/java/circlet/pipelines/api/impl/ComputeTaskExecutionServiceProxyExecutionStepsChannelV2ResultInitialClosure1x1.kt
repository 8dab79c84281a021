/*
 * Parses a JSON element into a list of ExecutionDTOBase.Step with the caller's CallContext, using
 * the same list parser that the steps packet closure applies to payloads.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecutionDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskExecutionServiceProxyExecutionStepsChannelV2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> List<ExecutionDTOBase.Step> {

    override suspend fun invoke(json: JsonElement, context: CallContext): List<ExecutionDTOBase.Step> =
        json.parse_List_Step(context)
}
