/*
 * Parses a JSON element into a StepExecutionContainerActionOverviewDTOBase, using the CallContext
 * supplied by the caller.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.StepExecutionContainerActionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionStepContainerActionOverviewChannelResultInitialClosure1x1 :
    suspend (JsonElement, CallContext) -> StepExecutionContainerActionOverviewDTOBase {
    /**
     * Parsing goes through the caller's context, so whatever it collects stays with that caller.
     */
    override suspend fun invoke(json : JsonElement, context : CallContext) : StepExecutionContainerActionOverviewDTOBase =
        json.parse_StepExecutionContainerActionOverviewDTOBase(context)
}
