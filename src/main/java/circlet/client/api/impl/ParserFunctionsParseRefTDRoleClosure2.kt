/*
 * Exposes parse_TD_Role as one shared suspend function object; invoke forwards both arguments
 * without change.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Role
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDRoleClosure2 : suspend (JsonElement, CallContext) -> TD_Role {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Role =
        parse_TD_Role(json, context)
}
