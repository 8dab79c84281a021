/*
 * Deprecated serializable go-to-everything item detail that holds only a tag string.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated("This API is deprecated")
data class TopLevelContextData(val tag: String) : GoToEverythingItemDetails
