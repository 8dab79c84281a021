package circlet.gotoEverything

import circlet.client.api.search.SearchEntityModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSourceProvider

/**
 * Whether the search entity of the source's section has a field for every selected filter; a
 * section without a known entity supports none.
 */
internal fun supportsSelectedFilters(
    source: WeightedBatchSourceProvider<SortableItem, String>,
    selectedFilterKeys: Set<String>,
    allSearchEntities: Map<String, SearchEntityModel>
): Boolean {
    // An unknown section gives false even with no filter selected, while a known section then
    // gives true.
    val fieldKeys = allSearchEntities[source.section.key]?.fields?.map { it.key }?.toSet() ?: return false
    return fieldKeys.containsAll(selectedFilterKeys)
}
