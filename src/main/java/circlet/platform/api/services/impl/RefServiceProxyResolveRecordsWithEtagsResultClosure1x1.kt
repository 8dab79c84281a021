/*
 * Parses a JSON element into one ResolvedRecords value by passing it and the call context to
 * parse_ResolvedRecords inside a suspending function object.
 */
package circlet.platform.api.services.impl

import circlet.platform.api.CallContext
import circlet.platform.api.services.ResolvedRecords
import runtime.json.JsonElement

internal class RefServiceProxyResolveRecordsWithEtagsResultClosure1x1 : suspend (JsonElement, CallContext) -> ResolvedRecords {
    override suspend fun invoke(json: JsonElement, __context: CallContext): ResolvedRecords = parse_ResolvedRecords(json, __context)
}
