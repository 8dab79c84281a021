/*
 * Turns a JSON call result into a String by reading the element as a single JSON value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class ApplicationAuthCodeFlowProxyIssueUserTokenResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    /**
     * The call context is accepted but not used here.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }

}
