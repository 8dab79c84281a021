/*
 * Reads the JSON result as a single value with asValue and returns it as a Boolean through
 * boolValue.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.boolValue

internal class RepositoryServiceProxyCanCreateRepositoryResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.asValue().boolValue()
}
