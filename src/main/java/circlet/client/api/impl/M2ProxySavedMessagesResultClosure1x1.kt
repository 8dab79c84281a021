/*
 * Turns a JSON reply into a batch of saved message refs by delegating to one parse helper.
 */
package circlet.client.api.impl

import circlet.client.api.savedMessages.SavedMessage
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class M2ProxySavedMessagesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<SavedMessage>> {
    /**
     * The json and context pass through untouched, and nothing is kept between calls.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<SavedMessage>> {
        return parse_Batch_Ref_SavedMessage(json, context)
    }
}
