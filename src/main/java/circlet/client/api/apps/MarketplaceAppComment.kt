/*
 * Holds one comment on a marketplace plugin as an immutable value: its rating, reply count, vote
 * tallies and an optional author.
 */
package circlet.client.api.apps

import circlet.platform.api.KotlinXDateTime

data class MarketplaceAppComment(
    val id : Int,
    val pluginId : Int,
    val createdAt: KotlinXDateTime,
    val comment: String,
    val rating: Int,
    val repliesCount: Int,
    val authorName : String?,
    val authorUrlPath: String?,
    val isVendor: Boolean,
    val positiveVotes: Int,
    val negativeVotes: Int
)
