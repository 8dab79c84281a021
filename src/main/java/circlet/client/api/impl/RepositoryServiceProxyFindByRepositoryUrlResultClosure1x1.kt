/*
 * Parses the JSON result into a pair of a String and a list of ProjectKey values through
 * parse_Pair_String_List_ProjectKey, given the call context.
 */
package circlet.client.api.impl

import circlet.client.api.ProjectKey
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class RepositoryServiceProxyFindByRepositoryUrlResultClosure1x1 :
    suspend (JsonElement, CallContext) -> Pair<String, List<ProjectKey>> {
    override suspend fun invoke(json: JsonElement, context: CallContext) = json.parse_Pair_String_List_ProjectKey(context)
}
