/*
 * Turns a JSON element into a CurrentJobRevisionDTO as a suspend function object, passing the JSON
 * and its call context to parse_CurrentJobRevisionDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.CurrentJobRevisionDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyCurrentJobRevisionResultClosure1x1 : suspend (JsonElement, CallContext) -> CurrentJobRevisionDTO {
    override suspend fun invoke(json : JsonElement, context : CallContext): CurrentJobRevisionDTO {
        return parse_CurrentJobRevisionDTO(json, context)
    }
}
