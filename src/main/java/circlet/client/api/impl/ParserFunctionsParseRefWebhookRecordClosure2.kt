/*
 * A shared suspend function object whose invoke returns the result of parse_WebhookRecord for the
 * same JSON element and context.
 */
package circlet.client.api.impl

import circlet.client.api.WebhookRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal object ParserFunctionsParseRefWebhookRecordClosure2 : suspend (JsonElement, CallContext) -> WebhookRecord {
    override suspend fun invoke(json: JsonElement, context: CallContext): WebhookRecord =
        parse_WebhookRecord(json, context)
}
