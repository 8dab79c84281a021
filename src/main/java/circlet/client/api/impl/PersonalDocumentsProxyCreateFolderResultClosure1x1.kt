/*
 * A suspend function object producing a Ref<DocumentFolder>: invoke passes the JsonElement and
 * CallContext unchanged to parse_Ref_DocumentFolder and returns its result.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentFolder
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyCreateFolderResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<DocumentFolder> = parse_Ref_DocumentFolder(json, context)
}
