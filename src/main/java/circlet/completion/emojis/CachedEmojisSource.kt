/*
 * Serves emoji completion from a local cache and fires the update signal on every cache state
 * change so consumers reload. Each load drops names containing "::" and scores the rest against
 * the query, with ':' as an extra separator. It then sorts them with the default goto comparator
 * and pages by offset and batch size.
 */
package circlet.completion.emojis

import circlet.batchSource.BatchSourceProviderBase
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.providers.gotoItemDefaultComparator
import circlet.platform.client.KCircletClient

import libraries.coroutines.extra.Lifetime

import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.getOffset
import runtime.reactive.fire

class CachedEmojisSource(lifetime: Lifetime,
                         client: KCircletClient,
                         val cache: EmojisCache) : BatchSourceProviderBase<GotoItem, Int>(lifetime, client) {

    override val ignorable: Boolean
        get() = true

    override val hangingAtStart: Boolean
        get() = false

    override val local: Boolean
        get() = true

    init {
        cache.state.forEach(lifetime) { updatedSignal.fire() }
    }

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        val searchMatcher = query.matcher.withAdditionalSeparators(charArrayOf(':'))

        val requestedEmojis = cache.existingEmojis.asSequence()
                .filterNot { it.contains("::") }

        // With an empty query every emoji is kept at weight 1, so the order rests on the
        // comparator alone.
        val items = if (searchMatcher.isEmpty()) {
            requestedEmojis
                    .map { gotoItem(it, 1, null) }
        }
        else {
            requestedEmojis
                    .mapNotNull { name ->
                        val match = searchMatcher.matchResult(name)
                        // A match result of zero or less drops the name, and a positive result
                        // becomes the item's weight.
                        match.takeIf { it > 0 }?.let { matchWeight -> gotoItem(name, matchWeight, null) }
                    }
        }.sortedWith(gotoItemDefaultComparator)
                .drop(query.getOffset())
                .take(query.batchSize)
                .toList()

        val countLoaded = query.getOffset() + items.size
        return BatchSourceResponse(items, countLoaded)
    }
}
