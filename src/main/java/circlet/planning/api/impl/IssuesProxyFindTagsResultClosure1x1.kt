/*
 * Decodes a JSON result into a list of planning tag references by handing the element and call
 * context to a shared parser.
 */
package circlet.planning.api.impl

import circlet.planning.PlanningTag
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

/**
 * An instance can be passed anywhere a suspend decoder of this shape is expected.
 */
internal class IssuesProxyFindTagsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<PlanningTag>?> {
    /**
     * The declared element type lets list entries be null.
     */
    override suspend fun invoke(json: JsonElement, context : CallContext) : List<Ref<PlanningTag>?> = parse_List_RefNullable_PlanningTag(json,
                                                                                                                                      context
    )
}
