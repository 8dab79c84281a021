/*
 * Parses a shared-with-me listing reply into a Batch of DocumentFolderItem; the proxy passes a new
 * instance to makeCallNotNull as the reply parser.
 */
package circlet.client.api.impl

import circlet.client.api.documents.DocumentFolderItem
import circlet.platform.api.CallContext
import runtime.batch.Batch
import runtime.json.JsonElement

internal class PersonalDocumentsProxyListSharedWithMeResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<DocumentFolderItem> {
    override suspend fun invoke(json: JsonElement, context: CallContext) : Batch<DocumentFolderItem>  {
        return parse_Batch_DocumentFolderItem(json, context)
    }
}
