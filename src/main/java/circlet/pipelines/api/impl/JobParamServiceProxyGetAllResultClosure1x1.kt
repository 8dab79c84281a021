/*
 * Parses the getAll reply into a list of ExecParameterDTO using the reply's call context; the
 * proxy creates one per getAll call.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ExecParameterDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobParamServiceProxyGetAllResultClosure1x1 : suspend (JsonElement, CallContext) -> List<ExecParameterDTO> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<ExecParameterDTO> {
        return json.parse_List_ExecParameterDTO(context)
    }
}
