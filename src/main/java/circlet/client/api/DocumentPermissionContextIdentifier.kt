/*
 * Identifies a document permission context by document id, printed as "Document: " followed by
 * that id.
 */
package circlet.client.api

import circlet.platform.api.annotations.HttpApiUrlParam
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@NotHttpApi
@HttpApiUrlParam.Var
data class DocumentPermissionContextIdentifier(val document: String) : PermissionContextIdentifier() {
    override fun toString(): String = "Document: $document"
}
