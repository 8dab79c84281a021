/*
 * Pairs a vote count with a per-stars breakdown of reviews.
 */
package circlet.client.api.apps

data class MarketplaceAppReviewData(
    val votes: Int,
    val starsReviewDataList: List<MarketplaceStarsReviewData>
)
