/*
 * Turns a JSON element into an AppConnectionError by passing it, together with its call context,
 * to parse_AppConnectionError inside a suspendable function object.
 */
package circlet.client.api.impl

import circlet.client.api.apps.AppConnectionError
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class ApplicationsProxyLastInitPayloadHttpErrorResultClosure1x1 : suspend (JsonElement, CallContext) -> AppConnectionError {
    override suspend fun invoke(json: JsonElement, context: CallContext): AppConnectionError {
        return parse_AppConnectionError(json, context)
    }
}
