/*
 * Returns the Boolean held by the JSON element, read through asValue then boolValue; the context
 * parameter is ignored here.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.boolValue

internal class RepositoryServiceProxyIndexReadyResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean = json.asValue().boolValue()
}
