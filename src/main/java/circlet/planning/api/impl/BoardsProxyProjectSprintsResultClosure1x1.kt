/*
 * Turns a JSON element into a batch of sprint record references, packaged as a suspending function
 * object that also takes the call context.
 */
package circlet.planning.api.impl

import circlet.planning.SprintRecord
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class BoardsProxyProjectSprintsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<SprintRecord>> {
    /**
     * Uses the same parser as BoardsProxyProjectSprintsInternalResultClosure1x1, so both sprint
     * closures yield results of the same shape.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<SprintRecord>> =
        parse_Batch_Ref_SprintRecord(json, context)
}
