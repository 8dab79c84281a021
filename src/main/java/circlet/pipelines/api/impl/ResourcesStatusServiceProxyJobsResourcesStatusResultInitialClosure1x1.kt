/*
 * Parses a JSON element into a list of ResourcesStatusDTO.Job, using the context the caller passes
 * in.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ResourcesStatusServiceProxyJobsResourcesStatusResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<ResourcesStatusDTO.Job> {

    /**
     * Only the list is returned, not the context.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ResourcesStatusDTO.Job> {
        return json.parse_List_Job(context)
    }

}
