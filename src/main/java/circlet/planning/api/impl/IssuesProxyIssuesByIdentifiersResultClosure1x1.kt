/*
 * Parses the JSON result of looking issues up by identifiers into a list of issue references, not
 * an array or batch.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Parses json of type [kotlin.collections.List]`<`[circlet.platform.api.Ref]`<`[circlet.planning.Issue]`>>`
 */
internal class IssuesProxyIssuesByIdentifiersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<Issue>> {
    /**
     * The caller supplies the context, and none is created here.
     */
    override suspend fun invoke(json : JsonElement, context: CallContext) : List<Ref<Issue>> = parse_List_Ref_Issue(
        json,
        context
    )
}
