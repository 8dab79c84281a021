/*
 * Parses a JSON element into a JobExecution list, using a context that the caller supplies.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ResourcesStatusServiceProxyJobExecutionsResourcesStatusResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<ResourcesStatusDTO.JobExecution> {

    /**
     * Holds no state and builds no context, and only the list comes back.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ResourcesStatusDTO.JobExecution> {
        return json.parse_List_JobExecution(context)
    }

}
