/*
 * Implements a suspend function from a JsonElement and CallContext to PathStatistics, whose invoke
 * only delegates to parse_PathStatistics with the same two arguments.
 */
package circlet.client.api.impl

import circlet.client.api.PathStatistics
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewServiceProxyPathStatisticsResultClosure1x1 : suspend (JsonElement, CallContext) -> PathStatistics {
    override suspend fun invoke(json: JsonElement, context: CallContext) : PathStatistics = parse_PathStatistics(json, context)
}
