/*
 * Parses the recordReadAndGetUserMeta reply into DocumentUserMeta by forwarding the element and
 * call context to parse_DocumentUserMeta.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentUserMeta
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DocumentsProxyRecordReadAndGetUserMetaResultClosure1x1 : suspend (JsonElement, CallContext) -> DocumentUserMeta {
    override suspend fun invoke(json: JsonElement, context: CallContext): DocumentUserMeta {
        return parse_DocumentUserMeta(json, context)
    }
}
