/*
 * Converts a JSON element into an issue reference that may be null.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * Unlike the batch variants, this function type allows null, so callers must handle a missing
 * result.
 */
internal class IssuesProxyFindIssueResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Issue>? {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Ref<Issue>? {
      return parse_RefNullable_Issue(json, context)
   }
}
