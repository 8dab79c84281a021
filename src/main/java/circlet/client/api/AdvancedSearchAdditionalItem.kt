/*
 * Deprecated search item with an integer weight and optional details.
 */
package circlet.client.api

@Deprecated("This API is deprecated")
data class AdvancedSearchAdditionalItem(
    val weight: Int,
    val data: AdvancedSearchAdditionalItemDetails?
)
