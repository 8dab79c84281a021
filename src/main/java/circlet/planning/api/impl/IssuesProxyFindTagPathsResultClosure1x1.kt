/*
 * Converts a JSON element into a Batch whose items are lists of strings.
 */
package circlet.planning.api.impl

import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class IssuesProxyFindTagPathsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<List<String>> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Batch<List<String>> {
      // No reference types are involved here, yet the context is still passed on to the parser.
      return parse_Batch_List_String(json, context)
   }
}
