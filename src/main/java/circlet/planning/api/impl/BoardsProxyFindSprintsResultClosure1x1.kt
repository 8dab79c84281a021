/*
 * Converts a JSON call result into a batch of sprint record references; an instance can be used
 * wherever a suspending function of JSON and call context is expected.
 */
package circlet.planning.api.impl

import circlet.planning.SprintRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyFindSprintsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<SprintRecord>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<Ref<SprintRecord>> {
        return parse_Batch_Ref_SprintRecord(json, context)
    }
}
