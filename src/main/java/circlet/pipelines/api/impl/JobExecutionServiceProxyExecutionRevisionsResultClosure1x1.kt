/*
 * Converts a JSON result element into a list of JobExecutionRevisionDTO, passing the caller's
 * CallContext straight to parse_List_JobExecutionRevisionDTO; the closure holds no fields.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionRevisionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobExecutionServiceProxyExecutionRevisionsResultClosure1x1: suspend (JsonElement, CallContext) -> List<circlet.pipelines.api.JobExecutionRevisionDTO> {
    override suspend fun invoke(it: JsonElement, ctx: CallContext): List<circlet.pipelines.api.JobExecutionRevisionDTO> = it.parse_List_JobExecutionRevisionDTO(ctx)
}
