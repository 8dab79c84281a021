/*
 * A suspend function object that turns a JSON element into a list of PlanningTag references.
 */
package circlet.planning.api.impl

import circlet.planning.PlanningTag
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the JSON response of allTagsInSprint.
internal class BoardsProxyAllTagsInSprintResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<PlanningTag>> {
    /**
     * All parsing is delegated to parse_List_Ref_PlanningTag, which receives the same context.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<PlanningTag>> =
        parse_List_Ref_PlanningTag(json, context)
}
