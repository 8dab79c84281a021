/*
 * Converts a JSON reply into a batch of saved message label refs through one parse call.
 */
package circlet.client.api.impl

import circlet.client.api.savedMessages.SavedMessageLabel
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

/**
 * Because it implements the suspend function type, an instance works wherever such a parser is
 * expected.
 */
internal class M2ProxySavedMessageLabelsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<SavedMessageLabel>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<SavedMessageLabel>> {
        return parse_Batch_Ref_SavedMessageLabel(json, context)
    }
}
