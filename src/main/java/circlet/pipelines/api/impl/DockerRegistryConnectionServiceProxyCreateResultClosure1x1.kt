/*
 * Converts the JSON result of a Docker registry connection create call to a String by reading the
 * element as a plain value.
 */
package circlet.pipelines.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class DockerRegistryConnectionServiceProxyCreateResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String = json.asValue().stringValue()
}
