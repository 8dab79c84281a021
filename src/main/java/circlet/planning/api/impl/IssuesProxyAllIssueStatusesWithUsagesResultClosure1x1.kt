/*
 * Converts a JSON element into an array of issue statuses paired with usage data.
 */
package circlet.planning.api.impl

import circlet.planning.IssueStatusWithUsages
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class IssuesProxyAllIssueStatusesWithUsagesResultClosure1x1 : suspend (JsonElement, CallContext) -> Array<IssueStatusWithUsages> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Array<IssueStatusWithUsages> {
      // Forwards the JSON and context unchanged; no checks or defaults are applied here.
      return parse_Array_IssueStatusWithUsages(json, context)
   }
}
