/*
 * Fetches the full-text search entities and stores them in searchVm, then marks full-text search
 * as ready.
 */
package circlet.gotoEverything

import circlet.client.api.impl.fullTextSearch
import circlet.platform.extensions.ExtensionModuleLoader

internal suspend fun updateSearchEntities(searchVm: SearchVm, forced: Boolean) {
    ExtensionModuleLoader.ensureExtension("AdvancedSearch.ItemMapper")
    val search = fullTextSearch(searchVm.client.api)
    // A null response or null data becomes an empty list.
    val nextEntities = search.searchEntities()?.data.orEmpty()
    val currentEntities = searchVm.advancedSearchEntitiesInternal.value
    // When forced is true, the list is stored even if it equals the current one.
    if (forced || !searchVm.entityListsAreEqual(nextEntities, currentEntities)) {
        searchVm.advancedSearchEntitiesInternal.value = nextEntities
    }
    // ftsReady is set whether or not the list changed.
    searchVm.ftsReady.value = true
}
