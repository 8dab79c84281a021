/*
 * Yields a plain DocumentAccess rather than a Ref, because invoke forwards the JsonElement and
 * CallContext straight to parse_DocumentAccess.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentAccess
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class PersonalDocumentsProxyDocumentOwnAccessResultClosure1x1 : suspend (JsonElement, CallContext) -> DocumentAccess {
    override suspend fun invoke(json: JsonElement, context: CallContext): DocumentAccess = parse_DocumentAccess(json, context)
}
