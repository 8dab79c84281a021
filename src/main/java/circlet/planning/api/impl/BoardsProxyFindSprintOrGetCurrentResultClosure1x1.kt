/*
 * Converts a JSON call result into a nullable sprint record reference, handing the JSON and the
 * call context to a shared parser function.
 */
package circlet.planning.api.impl

import circlet.planning.SprintRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class BoardsProxyFindSprintOrGetCurrentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<SprintRecord>? {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Ref<SprintRecord>? {
        return parse_RefNullable_SprintRecord(json, context)
    }
}
