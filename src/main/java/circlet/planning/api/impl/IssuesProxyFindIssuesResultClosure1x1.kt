/*
 * Converts a JSON element into a Batch of issue references, using the same parser as the backlog
 * closure.
 */
package circlet.planning.api.impl

import circlet.planning.Issue
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssuesProxyFindIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Issue>> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Batch<Ref<Issue>> {
      // The context is forwarded unchanged.
      return parse_Batch_Ref_Issue(json, context)
   }
}
