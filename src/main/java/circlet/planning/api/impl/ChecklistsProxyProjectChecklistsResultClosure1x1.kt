/*
 * Turns the projectChecklists reply into a Batch of Checklist refs. invoke forwards the JSON and
 * call context to parse_Batch_Ref_Checklist for the proxy.
 */
package circlet.planning.api.impl

import circlet.planning.Checklist
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class ChecklistsProxyProjectChecklistsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Checklist>> {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Checklist>> {
        return parse_Batch_Ref_Checklist(json, context)
    }
}
