/*
 * Parses the JSON result of resolving an editable project configuration into a
 * ComputePoolProjectConfigurationDTO.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputePoolProjectConfigurationDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputePoolsServiceProxyResolveEditableProjectConfigurationResultClosure1x1 :
    suspend (JsonElement, CallContext) -> ComputePoolProjectConfigurationDTO {
    override suspend fun invoke(json: JsonElement,
                                context: CallContext
                               ): ComputePoolProjectConfigurationDTO {
        // Parsing goes to the parse_ComputePoolProjectConfigurationDTO extension with the caller's
        // context passed straight through.
        return json.parse_ComputePoolProjectConfigurationDTO(context)
    }
}
