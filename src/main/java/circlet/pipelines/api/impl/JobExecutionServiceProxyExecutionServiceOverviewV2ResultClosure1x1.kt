/*
 * Parses a JSON result element into the declared base type ServiceExecutionOverviewDTOBase by
 * delegating to parse_ServiceExecutionOverviewDTOBase with the caller's CallContext; the class is
 * stateless.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ServiceExecutionOverviewDTOBase
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionServiceOverviewV2ResultClosure1x1: suspend (JsonElement, CallContext) -> circlet.pipelines.api.ServiceExecutionOverviewDTOBase {
    override suspend fun invoke(it: JsonElement, ctx: CallContext): circlet.pipelines.api.ServiceExecutionOverviewDTOBase = it.parse_ServiceExecutionOverviewDTOBase(ctx)
}
