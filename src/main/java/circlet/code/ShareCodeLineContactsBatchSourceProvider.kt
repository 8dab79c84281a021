/*
 * Serves an in-memory contact list as paged batches, filtered and ordered by the query text. Each
 * load waits for the list, keeps only items whose name matches and sorts them. It then resumes
 * after the position key and marks every returned item with an extra weight bit.
 */
package circlet.code

import circlet.batchSource.BatchSourceProviderBase
import circlet.client.api.ContactInfoContext
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.matchers.match
import runtime.reactive.LoadingProperty
import runtime.reactive.awaitLoaded

internal class ShareCodeLineContactsBatchSourceProvider(
    lifetime: Lifetime,
    client: KCircletClient,
    private val chatContactContext: ContactInfoContext,
    contributorsAndRecentContacts: LoadingProperty<List<ShareCodeLineContactListItem>>,
) : BatchSourceProviderBase<ShareCodeLineContactListItem, String>(lifetime, client) {

    private val contributorsAndRecentContacts: LoadingProperty<List<ShareCodeLineContactListItem>>

    init {
        this.contributorsAndRecentContacts = contributorsAndRecentContacts
    }

    override val ignorable: Boolean = false

    override val local: Boolean = true

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<String>): BatchSourceResponse<ShareCodeLineContactListItem, String> {
        // Suspends until the list is loaded. Every page reruns the match and the sort over the
        // whole list.
        val items: List<ShareCodeLineContactListItem> = contributorsAndRecentContacts.awaitLoaded()
        val weightedList: List<ShareCodeLineContactListItem> = items.mapNotNull {
            val weight: Int = query.matcher.matchResult(it.getName(chatContactContext))
            // A match result of zero or less drops the item. Otherwise its bits are ORed into the
            // existing weight, so 0x1000000 or 0x5 gives 0x1000005.
            if (weight > 0) it.withWeight(it.weight or weight) else null
        }
        val filteredAndSorted: List<ShareCodeLineContactListItem> = weightedList.sortedByDescending { match(it.weight) }
        val pos: String? = query.position
        // resume after the item whose key matches the given position (the last one given)
        val list: List<ShareCodeLineContactListItem> = if (pos != null) {
            // If no key matches the position, the batch is empty.
            filteredAndSorted.dropWhile { it.key != pos }.drop(1)
        } else filteredAndSorted
        // With sorted keys a, b, c, d, position b and batch size 2, dropWhile yields b, c, d and
        // drop(1) leaves c, d. Both are returned, and the next position is d.
        val collection = list.take(query.batchSize).map { it.withWeight(it.weight or 0x10000000) }
        val position: String = collection.lastOrNull<ShareCodeLineContactListItem>()?.key ?: ""
        // The count is the size of the whole matched list, not of what remains after the position.
        return BatchSourceResponse<ShareCodeLineContactListItem, String>(list = collection, position = position, quickAndDirtyCount = filteredAndSorted.size)
    }
}
