/*
 * Parses a JSON element into a StepExecutionHostActionOverviewDTOBase, using the CallContext
 * supplied by the caller.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionHostActionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionStepActionOverviewChannelResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> StepExecutionHostActionOverviewDTOBase {
    /**
     * The caller's context is used as it is, and no new context is created here.
     */
    override suspend fun invoke(json : JsonElement, context : CallContext) : StepExecutionHostActionOverviewDTOBase =
        json.parse_StepExecutionHostActionOverviewDTOBase(context)
}
