/*
 * Marketplace app tabs, each keyed by the URL segment name that selects it.
 */
package circlet.client.api

enum class MarketplaceAppTab(val segmentName: String) {
    Overview("overview"),
    Reviews("reviews"),
    ;

    companion object {
        /**
         * Matching ignores case, so "REVIEWS" finds Reviews; a segment that matches no tab returns
         * null.
         */
        fun findBySegmentName(segmentName: String): MarketplaceAppTab? = entries.find {
            it.segmentName.equals(segmentName, ignoreCase = true)
        }
    }
}
