/*
 * Serializable record pairing a document id with a DocumentMode.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DocumentUserMeta(
    val id: String,
    val mode: DocumentMode
)
