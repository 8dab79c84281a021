/*
 * A suspend function object that turns a JSON element into a single SprintRecord reference.
 */
package circlet.planning.api.impl

import circlet.planning.SprintRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

// Parses the JSON response of createSprint.
internal class BoardsProxyCreateSprintResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<SprintRecord> {
    /**
     * Passes the element and context unchanged to parse_Ref_SprintRecord and returns its result.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<SprintRecord> =
        parse_Ref_SprintRecord(json, context)
}
