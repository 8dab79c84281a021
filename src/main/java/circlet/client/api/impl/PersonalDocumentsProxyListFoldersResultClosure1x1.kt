/*
 * The folder counterpart: invoke passes the JsonElement and CallContext to
 * parse_Batch_Ref_DocumentFolder and returns the resulting Batch of Ref<DocumentFolder> values as
 * is.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentFolder
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.batch.Batch
import runtime.json.JsonElement

internal class PersonalDocumentsProxyListFoldersResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<DocumentFolder>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<DocumentFolder>> = parse_Batch_Ref_DocumentFolder(json, context)
}
