package circlet.batchSource

import circlet.gotoEverything.GotoItem
import circlet.platform.api.ARecord
import circlet.platform.client.ClientArena
import circlet.platform.client.KCircletClient
import circlet.platform.metrics.Telemetry
import circlet.platform.metrics.duration
import circlet.platform.metrics.name
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.batchSource.BatchQuery
import runtime.batchSource.BatchSourceResponse
import runtime.batchSource.offset
import runtime.matchers.PatternMatcher
import runtime.reactive.Property
import runtime.reactive.awaitTrue
import runtime.ui

/**
 * Go-to items made from the records of the arena [arenaId], which the client keeps: a load waits
 * until the arena is [ready], hands all its records to [loadFromArena] and pages through the items
 * made from them by offset. [updated] fires on the UI thread when the arena's records change.
 */
abstract class BatchSourceOverArena<T : ARecord>(
    lifetime: Lifetime,
    client: KCircletClient,
    arenaId: String,
    override val ignorable: Boolean,
    protected val telemetry: Telemetry?,
    override val local: Boolean
) : BatchSourceProviderBase<GotoItem, Int>(lifetime, client) {

    /**
     * Looked up once, at construction. load reads all its records from this arena, while
     * ensureArena can look up any arena.
     */
    private val arena: ClientArena = client.arena.lookupArena(arenaId, trace = this::class.simpleName)

    /** Whether the arena has loaded its records. */
    val ready: Property<Boolean> get() = arena.ready

    init {
        // The arena tells its updates on its own thread; the lists that reload on updated are the UI's.
        arena.batchUpdates.forEach(lifetime) { launch(lifetime, ui) { updatedSignal.fire(Unit) } }
    }

    /**
     * The items for [matcher] made from the arena's [records], in the order they are listed.
     */
    abstract suspend fun loadFromArena(lifetime: Lifetime, matcher: PatternMatcher, records: Sequence<T>): Sequence<GotoItem>

    /**
     * The arena [arenaId], once it has loaded ([trace] tells the log who asked).
     */
    suspend fun ensureArena(arenaId: String, trace: String? = this::class.simpleName): ClientArena {
        val arena = client.arena.lookupArena(arenaId, trace = trace)
        // Waits on the provider's lifetime, not on a load's, so the wait ends only with the
        // provider.
        arena.ready.awaitTrue(lifetime)
        return arena
    }

    /** Reports how long the source took to get ready, from [startTime] to [endTime]. */
    fun trackLoadingDuration(telemetry: Telemetry, startTime: Long, endTime: Long) {
        telemetry.report("batchSource") {
            // The metric name is the subclass's simple name plus ".ready"; e.g. a subclass named
            // UsersSource reports UsersSource.ready.
            name("${this@BatchSourceOverArena::class.simpleName}.ready")
            duration(endTime - startTime)
        }
    }

    override suspend fun load(loadLt: Lifetime, query: BatchQuery<Int>): BatchSourceResponse<GotoItem, Int> {
        // Waits with the load's lifetime, so a cancelled load stops waiting.
        ready.awaitTrue(loadLt)
        // Each page rebuilds the items from every record and skips query.offset of them. With
        // offset 60 and batchSize 30, it keeps items 60 to 89.
        val items = loadFromArena(loadLt, query.matcher, arena.allRecords<T>())
            .drop(query.offset)
            .take(query.batchSize)
            .toList()
        // a batch that is not full is the last one
        val next = if (items.size < query.batchSize) null else query.offset + items.size
        // With offset 60 and batchSize 30, 30 items give next 90, and 12 items give null.
        return BatchSourceResponse(items, next)
    }
}
