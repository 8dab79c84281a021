/*
 * A singleton suspending function object that parses a JSON element into a non-null TD_Language by
 * calling parse_TD_Language with the call context.
 */
package circlet.ai.api.impl

import circlet.client.api.TD_Language
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLanguageClosure2 : suspend (JsonElement, CallContext) -> TD_Language {
    override suspend fun invoke(json: JsonElement, context: CallContext): TD_Language {
        return json.parse_TD_Language(context)
    }

}
