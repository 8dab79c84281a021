/*
 * Scopes permission checks to one document, deriving the identifier from the referenced document's
 * id.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.annotations.NotHttpApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@NotHttpApi
data class DocumentPermissionContext(val document: Ref<Document>) : PermissionContextApi {
    /**
     * Built anew on each read rather than stored.
     */
    override val identifier: PermissionContextIdentifier
        get() = DocumentPermissionContextIdentifier(document.id)
}
