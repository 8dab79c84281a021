/*
 * Parses a folder-item search reply into a Batch of DocumentFolderItem, with the same parser as
 * the shared-with-me closure; searchFolderItems passes a new instance to makeCallNotNull.
 */
package circlet.client.api.impl

import circlet.client.api.documents.DocumentFolderItem
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class PersonalDocumentsProxySearchFolderItemsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<DocumentFolderItem> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Batch<DocumentFolderItem>  {
        return parse_Batch_DocumentFolderItem(json, context)
    }
}
