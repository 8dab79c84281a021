package circlet.code.review.discussions

import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.json.JsonObject
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.jsonArrayNode
import runtime.json.map
import runtime.persistence.Persistence
import runtime.reactive.Property

/**
 * Keeps the texts of unposted discussions of one file between sessions.
 */
interface DiscussionDraftPersistence<TRange : LineRangeBase<TLine>, TLine> : Lifetimed {
    /**
     * The stored drafts as (lines, text), or null when none were ever stored.
     */
    suspend fun load(): List<Pair<TRange, String>>?

    /**
     * Stores [drafts] now and again on each change, for as long as this lifetime lasts.
     */
    fun dump(drafts: Property<List<Pair<TRange, String>>>)
}

abstract class DiscussionDraftPersistenceBase<TRange : LineRangeBase<TLine>, TLine, TDraft : PersistedDiscussionDraft<TRange, TLine>>(
    private val persistence: Persistence
) : DiscussionDraftPersistence<TRange, TLine> {

    abstract fun persistedDraft(range: TRange, text: String): TDraft

    abstract fun fromJson(json: JsonObject): TDraft

    /**
     * Null only when nothing was ever stored, so a stored empty list stays distinct from no
     * drafts.
     */
    override suspend fun load(): List<Pair<TRange, String>>? =
        persistence.getJson(DRAFTS_KEY)?.asArray()?.map { fromJson(it.asObject()) }?.map { it.range to it.text }

    override fun dump(drafts: Property<List<Pair<TRange, String>>>) {
        // Runs for the current list and again on each change until the lifetime ends.
        drafts.forEach(lifetime) { current ->
            val json = jsonArrayNode { current.forEach { (range, text) -> push(persistedDraft(range, text).toJson()) } }
            // Every write stores the whole list under one key, replacing what was there before.
            launch(Ui) { persistence.putJson(DRAFTS_KEY, json) }
        }
    }

    private companion object {
        /**
         * A single key, so each persistence instance holds the drafts of one file.
         */
        const val DRAFTS_KEY = "drafts"
    }
}
