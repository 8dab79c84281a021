/*
 * Exposes parse_TD_Language as a singleton suspend function value; invoke forwards the JsonElement
 * and CallContext and returns the TD_Language.
 */
package circlet.packages.api.impl

import circlet.client.api.TD_Language
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLanguageClosure2 : suspend (JsonElement, CallContext) -> TD_Language {
    override suspend fun invoke(json: JsonElement, call: CallContext): TD_Language = parse_TD_Language(json, call)
}
