/*
 * Converts a JSON element into a single planning tag reference.
 */
package circlet.planning.api.impl

import circlet.planning.PlanningTag
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * The non-null return type means each normal return yields a reference.
 */
internal class IssuesProxyEditHierarchicalTagResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<PlanningTag> {
   override suspend fun invoke(`json`: JsonElement, context: CallContext): Ref<PlanningTag> {
      return parse_Ref_PlanningTag(json, context)
   }
}
