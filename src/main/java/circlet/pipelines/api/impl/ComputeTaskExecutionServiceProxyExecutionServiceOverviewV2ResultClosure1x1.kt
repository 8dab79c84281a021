/*
 * Parses a JSON element into a ServiceExecutionOverviewDTOBase by passing it and the caller's
 * CallContext to the matching parse extension; the closure holds no state.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ServiceExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputeTaskExecutionServiceProxyExecutionServiceOverviewV2ResultClosure1x1 :
    suspend (JsonElement, CallContext) -> ServiceExecutionOverviewDTOBase {

    override suspend fun invoke(json: JsonElement, context: CallContext): ServiceExecutionOverviewDTOBase =
        json.parse_ServiceExecutionOverviewDTOBase(context)
}
