/*
 * Serializable pairing of a document reference with the right codes in effect for it.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DocumentWithEffectiveRights(
    val document: Ref<Document>,
    val effectiveRights: List<String>
)
