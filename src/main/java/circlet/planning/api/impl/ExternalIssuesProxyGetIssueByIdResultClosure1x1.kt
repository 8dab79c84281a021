/*
 * Decodes a JSON reply into an optional ExternalIssue reference by passing it and its CallContext
 * to parse_RefNullable_ExternalIssue.
 */
package circlet.planning.api.impl

import circlet.planning.ExternalIssue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * The result type is nullable, so callers must handle a null reference.
 */
internal class ExternalIssuesProxyGetIssueByIdResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<ExternalIssue>? {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<ExternalIssue>? =
        parse_RefNullable_ExternalIssue(json, context)
}
