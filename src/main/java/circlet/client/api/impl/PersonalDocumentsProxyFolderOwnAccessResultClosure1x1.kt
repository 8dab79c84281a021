/*
 * Like the DocumentAccess closure, but yields a FolderAccess by handing the JsonElement and
 * CallContext to parse_FolderAccess.
 */
package circlet.client.api.impl

import circlet.client.api.FolderAccess
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class PersonalDocumentsProxyFolderOwnAccessResultClosure1x1 : suspend (JsonElement, CallContext) -> FolderAccess {
    override suspend fun invoke(json: JsonElement, context: CallContext): FolderAccess = parse_FolderAccess(json, context)
}
