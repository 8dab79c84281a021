/*
 * Turns items of the review list's server streams into the values its properties hold: counts as a
 * map keyed by quick filter, and per-filter stats as a list.
 */
package circlet.code.review

import circlet.code.api.ReviewListQuickFilter
import circlet.code.api.ReviewListQuickFilterStats
import circlet.platform.client.FluxSourceItem
import circlet.platform.client.value

/**
 * The initial counts and every update carry the whole list, so each item replaces the map.
 */
internal object ReviewListVMImplReviewCountsClosure2 :
        (FluxSourceItem<List<Pair<ReviewListQuickFilter, Int>>, List<Pair<ReviewListQuickFilter, Int>>>) -> Map<ReviewListQuickFilter, Int> {
    /**
     * If a quick filter appears twice in the list, toMap keeps the later count.
     */
    override fun invoke(item: FluxSourceItem<List<Pair<ReviewListQuickFilter, Int>>, List<Pair<ReviewListQuickFilter, Int>>>): Map<ReviewListQuickFilter, Int> =
        item.value().toMap()
}

/**
 * Passes each item's value on as the whole stats list, without merging it with earlier items.
 */
internal object ReviewListVMImplReviewStatsClosure2 :
        (FluxSourceItem<List<ReviewListQuickFilterStats>, List<ReviewListQuickFilterStats>>) -> List<ReviewListQuickFilterStats> {
    override fun invoke(item: FluxSourceItem<List<ReviewListQuickFilterStats>, List<ReviewListQuickFilterStats>>): List<ReviewListQuickFilterStats> =
        item.value()
}
