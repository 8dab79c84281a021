/*
 * A singleton suspending function object that passes a JSON element and call context to
 * parse_AllReactionsToItemRecord and returns the result under a nullable AllReactionsToItemRecord
 * type.
 */
package circlet.ai.api.impl

import circlet.client.api.AllReactionsToItemRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableAllReactionsToItemRecordClosure2 : suspend (JsonElement, CallContext) -> AllReactionsToItemRecord? {
    override suspend fun invoke(json: JsonElement, context: CallContext): AllReactionsToItemRecord? {
        return json.parse_AllReactionsToItemRecord(context)
    }

}
