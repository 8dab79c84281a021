/*
 * Exposes the TD_Language parser as one shared suspend function object that takes a JSON element
 * and call context.
 */
package circlet.pipelines.api.impl

import circlet.client.api.TD_Language
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefTDLanguageClosure2 : suspend (JsonElement, CallContext) -> TD_Language? {
    override suspend operator fun invoke(it: JsonElement, ctx : CallContext): TD_Language? {
        return it.parse_TD_Language(ctx)
    }
}
