/*
 * Parses the rootFolder reply into a folder reference by passing the JSON element and call context
 * unchanged to parse_Ref_DocumentFolder.
 */
package circlet.client.api.impl

import circlet.client.api.DocumentFolder
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import runtime.json.JsonElement

internal class DocumentsProxyRootFolderResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<DocumentFolder> {
        return parse_Ref_DocumentFolder(json, context)
    }
}
