/*
 * Declares a serializable document body that reports its own body type.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface DocumentHttpBody {
    val bodyType: DocumentBodyType
}
