/*
 * Parses a JSON element into a StepExecution list, using a context that the caller supplies.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ResourcesStatusDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ResourcesStatusServiceProxyStepExecutionsResourcesStatusResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> List<ResourcesStatusDTO.StepExecution> {

    /**
     * Holds no state and builds no context, and only the list comes back.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ResourcesStatusDTO.StepExecution> {
        return json.parse_List_StepExecution(context)
    }

}
