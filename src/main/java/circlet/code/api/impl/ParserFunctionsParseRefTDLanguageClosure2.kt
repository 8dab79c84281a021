/*
 * Wraps parse_TD_Language as a singleton suspend function value whose invoke forwards the JSON
 * element and call context unchanged.
 */
package circlet.code.api.impl

import circlet.client.api.TD_Language
import circlet.client.api.impl.parse_TD_Language
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLanguageClosure2 : suspend (JsonElement, CallContext) -> TD_Language {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Language = parse_TD_Language(json, context)
}
