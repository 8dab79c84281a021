/*
 * Parses the stats reply into DocumentsStats by passing the JSON element and call context to
 * parse_DocumentsStats.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentsStats
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class DocumentsProxyStatsResultClosure1x1 : suspend (JsonElement, CallContext) -> DocumentsStats {
    override suspend fun invoke(json: JsonElement, context: CallContext): DocumentsStats {
        return parse_DocumentsStats(json, context)
    }
}
