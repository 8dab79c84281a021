/*
 * Wraps parse_List_Ref_PR_Project as a suspend function object that turns a JsonElement and its
 * CallContext into a list of project references.
 */
package circlet.code.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeReviewServiceProxyListReviewsProjectListResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<PR_Project>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<PR_Project>> = parse_List_Ref_PR_Project(json, context)
}
