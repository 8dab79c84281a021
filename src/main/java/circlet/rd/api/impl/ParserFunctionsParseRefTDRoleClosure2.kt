/*
 * Exposes parse_TD_Role as a singleton suspend function value, passing the JSON element and call
 * context straight through to it.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Role
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDRoleClosure2 : suspend (JsonElement, CallContext) -> TD_Role? {
    override suspend fun invoke(
        element: JsonElement,
        context: CallContext
    ): TD_Role? {
        return parse_TD_Role(element, context);
    }
}
