/*
 * Exposes parse_TD_Language as a singleton suspend function value that turns a JSON element and
 * call context into a nullable TD_Language.
 */
package circlet.rd.api.impl

import circlet.client.api.TD_Language
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLanguageClosure2 : suspend (JsonElement, CallContext) -> TD_Language? {
    override suspend fun invoke(
        element: JsonElement,
        context: CallContext
    ): TD_Language? {
        return parse_TD_Language(element, context);
    }
}
