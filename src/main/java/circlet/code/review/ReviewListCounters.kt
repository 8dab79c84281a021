package circlet.code.review

import circlet.code.api.ReviewListQuickFilter
import runtime.reactive.Property

/**
 * Review counts per quick filter, kept up to date by the server.
 */
interface ReviewListCounters {
    /**
     * Looking up a filter that is absent from the map gives null, not zero.
     */
    val reviewCounts: Property<Map<ReviewListQuickFilter, Int>>
}
