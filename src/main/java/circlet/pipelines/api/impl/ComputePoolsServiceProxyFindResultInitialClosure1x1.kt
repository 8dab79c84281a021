/*
 * Parses the initial JSON of a find result into a ComputePoolDTO, reusing the context it is given
 * instead of creating one.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.ComputePoolDTO
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ComputePoolsServiceProxyFindResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> ComputePoolDTO {
    override suspend fun invoke(json: JsonElement, context: CallContext): ComputePoolDTO {
        return json.parse_ComputePoolDTO(context)
    }
}
