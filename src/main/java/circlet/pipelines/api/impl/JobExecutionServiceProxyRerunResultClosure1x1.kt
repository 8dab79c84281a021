/*
 * Decodes a JSON reply into a LaunchResult by passing the caller's CallContext to
 * parse_LaunchResult.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.types.LaunchResult
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class JobExecutionServiceProxyRerunResultClosure1x1 : suspend (JsonElement, CallContext) -> LaunchResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): LaunchResult = json.parse_LaunchResult(context)
}
