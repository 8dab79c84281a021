/*
 * Turns the JSON reply of the deprecated default-bundle create call into a String by reading the
 * element as a JSON value.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

// Reads the string result of a createInDefaultBundleDeprecated call.
internal class ProjectSecretsProxyCreateInDefaultBundleDeprecatedResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    /**
     * The context parameter goes unused here.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): String {
        return json.asValue().stringValue()
    }
}
