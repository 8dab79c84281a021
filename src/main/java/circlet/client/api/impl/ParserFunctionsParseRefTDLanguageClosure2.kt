/*
 * A single shared suspend function object whose invoke forwards both arguments straight to
 * parse_TD_Language.
 */
package circlet.client.api.impl

import circlet.client.api.TD_Language
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLanguageClosure2 : suspend (JsonElement, CallContext) -> TD_Language {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Language =
        parse_TD_Language(json, context)
}
