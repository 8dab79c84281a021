/*
 * Indexes search entities by their key; when two entities share a key, associateBy keeps the later
 * one in the list.
 */
package circlet.gotoEverything

import circlet.client.api.search.SearchEntityModel
import libraries.coroutines.extra.Lifetimed

object SearchEntitiesMapper : (Lifetimed, List<SearchEntityModel>) -> Map<String, SearchEntityModel> {
    override fun invoke(lifetimed: Lifetimed, entities: List<SearchEntityModel>): Map<String, SearchEntityModel> {
        return entities.associateBy { it.key }
    }
}
