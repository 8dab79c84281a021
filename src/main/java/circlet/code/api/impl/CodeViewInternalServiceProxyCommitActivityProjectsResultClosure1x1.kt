/*
 * Implements a suspend (JsonElement, CallContext) function type that passes both arguments to
 * parse_List_Ref_PR_Project and returns its List<Ref<PR_Project>> unchanged.
 */
package circlet.code.api.impl

import circlet.client.api.PR_Project
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyCommitActivityProjectsResultClosure1x1 : suspend(JsonElement, CallContext) -> (List<Ref<PR_Project>>) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): List<Ref<PR_Project>> = parse_List_Ref_PR_Project(json, context)
}
