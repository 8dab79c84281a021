/*
 * Reads a call's JSON reply as a single plain value and returns it as an Int, without using the
 * call context.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.asValue
import runtime.json.intValue
import runtime.json.JsonElement

internal class TeamDirectoryProxyTotalMembersCountResultClosure1x1 : suspend (JsonElement, CallContext) -> Int {
    override suspend fun invoke(json: JsonElement, context: CallContext): Int {
        return json.asValue().intValue()
    }
}
