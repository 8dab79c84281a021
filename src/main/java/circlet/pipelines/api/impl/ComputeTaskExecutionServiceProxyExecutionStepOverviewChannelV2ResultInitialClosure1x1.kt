/*
 * Parses a JSON element into a StepExecutionOverviewDTOBase using the CallContext the caller
 * passes in; it creates no context and holds no state.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskExecutionServiceProxyExecutionStepOverviewChannelV2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> StepExecutionOverviewDTOBase {

    override suspend fun invoke(json: JsonElement, context: CallContext): StepExecutionOverviewDTOBase =
        json.parse_StepExecutionOverviewDTOBase(context)
}
