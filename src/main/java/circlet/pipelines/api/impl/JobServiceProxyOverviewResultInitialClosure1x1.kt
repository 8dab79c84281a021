/*
 * Parses a JSON reply into a list of JobOverviewDTO through parse_List_JobOverviewDTO, using
 * whatever call context the caller supplies.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobOverviewDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyOverviewResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<JobOverviewDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : List<JobOverviewDTO> = json.parse_List_JobOverviewDTO(context)
}
