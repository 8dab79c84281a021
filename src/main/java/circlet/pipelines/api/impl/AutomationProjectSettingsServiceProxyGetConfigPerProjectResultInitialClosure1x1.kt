/*
 * Parses a JSON element into an AutomationProjectConfig, which may be null, using the context the
 * caller passes in; unlike the packet closure, it builds no context itself.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.AutomationProjectConfig
import circlet.platform.api.CallContext

import runtime.json.JsonElement

internal class AutomationProjectSettingsServiceProxyGetConfigPerProjectResultInitialClosure1x1: suspend (JsonElement, CallContext) -> AutomationProjectConfig? {
    override suspend fun invoke(json: JsonElement, context: CallContext): AutomationProjectConfig? {
        return json.parse_AutomationProjectConfig(context)
    }
}
