/*
 * Turns a JSON reply and its call context into a Ref to a DocumentFolder by delegating to
 * parse_Ref_DocumentFolder, keeping no state.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentFolder
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyMoveFolderResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Ref<DocumentFolder>  {
        return parse_Ref_DocumentFolder(json, context)
    }
}
