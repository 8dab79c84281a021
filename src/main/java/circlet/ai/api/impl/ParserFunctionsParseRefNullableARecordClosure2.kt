/*
 * A singleton suspending function object that parses a JSON element into an ARecord through
 * parse_ARecord with the call context; its declared result may be null.
 */
package circlet.ai.api.impl

import circlet.platform.api.ARecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefNullableARecordClosure2 : suspend (JsonElement, CallContext) -> ARecord? {
    override suspend fun invoke(json: JsonElement, context: CallContext): ARecord? {
        return json.parse_ARecord(context)
    }

}
