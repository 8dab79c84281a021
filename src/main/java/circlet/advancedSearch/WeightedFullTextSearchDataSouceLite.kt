/*
 * Feeds weighted full-text search results for one entity model into one section. Each hit is
 * mapped through the mapper found for it, preferring a goto item and falling back to a search
 * item.
 */
package circlet.advancedSearch

import circlet.client.api.EntityHit
import circlet.client.api.search.SearchEntityModel
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.GotoItem
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider
import circlet.advancedSearch.getTitle as getFtsTitle

/**
 * A null hasDefaultState on the entity model is treated as false.
 */
class WeightedFullTextSearchDataSouceLite(
    lifetime: Lifetime,
    context: SearchContext,
    override val section: SectionModel,
    private val entityModel: SearchEntityModel
) : FullTextSearchDataSourceBase<SortableItem>(lifetime, context, entityModel.key, entityModel.hasDefaultState ?: false, true), WeightedBatchSourceProvider<SortableItem, String> {

    /**
     * Returns null, so the hit is dropped, when no mapper exists for the hit or mapping throws.
     * The exception is logged instead of failing the whole batch.
     */
    override fun toItem(hit: EntityHit, query: BatchQuery<String>): SortableItem? =
        advancedSearchItemEP(hit, context)
        ?.let { presenter ->
            kotlin
                .runCatching {
                    // searchItem is only reached when gotoItem returns null, and weight is
                    // computed again for that call.
                    presenter.gotoItem(presenter.weight(query.matcher),query.matcher, section) ?: presenter.searchItem(presenter.weight(query.matcher), query.matcher)
                }
                .getOrElse {
                    log.error(it, "Mapping to FTSItem failed with an exception")
                    null
                }
        }

    /**
     * Goto items give their text, full-text items their own title, and any other item falls back
     * to its key.
     */
    override fun getTitle(item: SortableItem): String = when (item) {
        is GotoItem -> item.text
        is FTSItem -> item.getFtsTitle()
        else -> item.key
    }

    override fun toString(): String = "${this::class.simpleName} [section: ${section.key}; entity: ${entityModel.key}]"
}
