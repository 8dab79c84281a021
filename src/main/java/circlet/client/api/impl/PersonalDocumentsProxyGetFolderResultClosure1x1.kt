/*
 * Turns a JsonElement into a Ref<DocumentFolder> by calling parse_Ref_DocumentFolder; the
 * CallContext goes with it, and invoke adds no logic of its own.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentFolder
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class PersonalDocumentsProxyGetFolderResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<DocumentFolder> = parse_Ref_DocumentFolder(json, context)
}
