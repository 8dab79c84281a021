/*
 * Adapts parse_SavedMessageLabel into a reusable suspend function object taking a JsonElement and
 * CallContext and returning a SavedMessageLabel.
 */
package circlet.client.api.impl

import circlet.client.api.savedMessages.SavedMessageLabel
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefSavedMessageLabelClosure2 : suspend (JsonElement, CallContext) -> SavedMessageLabel {
    override suspend fun invoke(json: JsonElement, context: CallContext): SavedMessageLabel =
        parse_SavedMessageLabel(json, context)
}
