/*
 * Returns the string held by the JSON element, read through asValue then stringValue; the context
 * parameter plays no part here.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class RepositoryServiceProxyGetRepositoryDefaultBranchResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String = json.asValue().stringValue()
}
