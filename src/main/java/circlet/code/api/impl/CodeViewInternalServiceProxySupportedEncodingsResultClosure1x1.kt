/*
 * Parses a JSON result into a list of EncodingDefinition values, using the context the caller
 * passes in.
 */
package circlet.code.api.impl

import circlet.code.api.EncodingDefinition
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxySupportedEncodingsResultClosure1x1 :
    suspend (JsonElement, CallContext) -> List<EncodingDefinition> {
    /**
     * The class has no fields, so a single instance can serve any number of calls.
     */
    override suspend fun invoke(json: JsonElement, ctx: CallContext): List<circlet.code.api.EncodingDefinition> {
       return parse_List_EncodingDefinition(json, ctx)
    }
}
