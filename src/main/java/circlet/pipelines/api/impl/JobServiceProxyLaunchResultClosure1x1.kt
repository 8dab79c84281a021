/*
 * Turns a JSON reply and its call context into a LaunchResult by handing both to
 * parse_LaunchResult.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.types.LaunchResult
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class JobServiceProxyLaunchResultClosure1x1 : suspend (JsonElement, CallContext) -> LaunchResult {
    override suspend fun invoke(json: JsonElement, context: CallContext) : LaunchResult = json.parse_LaunchResult(context)
}
