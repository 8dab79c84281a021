/*
 * Serializable pair of an emoji category name and its count.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class EmojiCategoryCountDTO(
        val category: String,
        val count: Int
)
