/*
 * Parses a JSON element into a List of DeclaredParameterDTO with one
 * parse_List_DeclaredParameterDTO call, which gets the given call context and builds the whole
 * list.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.DeclaredParameterDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyGetDeclaredJobParametersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<DeclaredParameterDTO> {
    override suspend fun invoke(json : JsonElement, context : CallContext): List<DeclaredParameterDTO> {
        return json.parse_List_DeclaredParameterDTO(context)
    }
}
