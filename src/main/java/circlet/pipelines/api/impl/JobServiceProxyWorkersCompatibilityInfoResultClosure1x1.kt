/*
 * Converts a JSON reply into a list of StepMetaWorkersCompatibilityDTO by delegating to
 * parse_List_StepMetaWorkersCompatibilityDTO with the caller's call context and returning its
 * result unchanged.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.types.StepMetaWorkersCompatibilityDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyWorkersCompatibilityInfoResultClosure1x1 : suspend (JsonElement, CallContext) -> List<StepMetaWorkersCompatibilityDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : List<StepMetaWorkersCompatibilityDTO> = json.parse_List_StepMetaWorkersCompatibilityDTO(context)
}
