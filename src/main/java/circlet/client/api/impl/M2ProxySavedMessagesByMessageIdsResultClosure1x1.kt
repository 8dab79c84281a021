/*
 * Parses a JSON reply into a list of saved message refs using the caller's context.
 */
package circlet.client.api.impl

import circlet.client.api.savedMessages.SavedMessage
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class M2ProxySavedMessagesByMessageIdsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<SavedMessage>> {
    /**
     * Any exception from the helper reaches the caller unchanged, since nothing here catches it.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<SavedMessage>> {
        return parse_List_Ref_SavedMessage(json, context)
    }
}
