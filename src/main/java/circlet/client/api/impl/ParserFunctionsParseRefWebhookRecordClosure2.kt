package circlet.client.api.impl

import circlet.client.api.WebhookRecord
import circlet.platform.api.CallContext
import runtime.json.JsonElement

/**
 * Shared stateless instance; passes the element and call context straight to parse_WebhookRecord.
 */
internal object ParserFunctionsParseRefWebhookRecordClosure2 : suspend (JsonElement, CallContext) -> WebhookRecord {
    override suspend fun invoke(p0: JsonElement, p1: CallContext): WebhookRecord =
        parse_WebhookRecord(p0, p1)
}
