/*
 * Parses a JSON element into a StepExecutionOverviewDTOBase, using the CallContext supplied by the
 * caller.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionStepOverviewChannelV2ResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> StepExecutionOverviewDTOBase {
    /**
     * The caller's context is passed straight to the parser.
     */
    override suspend fun invoke(json : JsonElement, context : CallContext) : StepExecutionOverviewDTOBase =
        json.parse_StepExecutionOverviewDTOBase(context)
}
