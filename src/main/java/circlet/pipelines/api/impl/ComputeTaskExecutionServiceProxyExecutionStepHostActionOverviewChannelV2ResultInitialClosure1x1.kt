/*
 * Parses a JSON element into a StepExecutionHostActionOverviewDTOBase with the caller's
 * CallContext; unlike the packet closures, it builds no context itself and holds no state.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionHostActionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskExecutionServiceProxyExecutionStepHostActionOverviewChannelV2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> StepExecutionHostActionOverviewDTOBase {

    override suspend fun invoke(json: JsonElement, context: CallContext): StepExecutionHostActionOverviewDTOBase =
        json.parse_StepExecutionHostActionOverviewDTOBase(context)
}
