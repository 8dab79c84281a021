/*
 * Decodes a JSON element into a list of strings by delegating to parse_List_String, passing the
 * call context through.
 */
package circlet.client.api.impl

import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyGetRepositoryAliasesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<String> = json.parse_List_String(context)
}
