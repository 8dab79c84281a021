/*
 * Parses the starred reply into DocumentsStars by passing the JSON element and call context to
 * parse_DocumentsStars.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentsStars
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DocumentsProxyStarredResultClosure1x1 : suspend (JsonElement, CallContext) -> DocumentsStars {
    override suspend fun invoke(json: JsonElement, context: CallContext): DocumentsStars {
        return parse_DocumentsStars(json, context)
    }
}
