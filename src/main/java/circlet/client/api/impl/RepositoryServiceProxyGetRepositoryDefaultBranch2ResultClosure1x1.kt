/*
 * Reads the JSON element as a single value and returns its string form; the call context is
 * accepted but never used.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.stringValue

internal class RepositoryServiceProxyGetRepositoryDefaultBranch2ResultClosure1x1 : suspend (JsonElement, CallContext) -> String {
    override suspend fun invoke(json: JsonElement, context: CallContext): String = json.asValue().stringValue()
}
