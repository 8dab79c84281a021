/*
 * Parses a JSON element into a non-null AutomationProjectState, using the context the caller
 * passes in instead of building one.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationProjectState
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class AutomationProjectSettingsServiceProxyGetProjectStateResultInitialClosure1x1: suspend (JsonElement, CallContext) -> AutomationProjectState {
    override suspend fun invoke(json: JsonElement, context: CallContext): AutomationProjectState {
        return json.parse_AutomationProjectState(context)
    }
}
