/*
 * Converts a JSON element into an array of issue status references for the caller.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueStatus
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class IssuesProxyAllIssueStatusesResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<Ref<IssueStatus>> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Array<Ref<IssueStatus>> {
      // Passes both arguments through unchanged; the parsing rules live in
      // parse_Array_Ref_IssueStatus.
      return parse_Array_Ref_IssueStatus(json, context)
   }
}
