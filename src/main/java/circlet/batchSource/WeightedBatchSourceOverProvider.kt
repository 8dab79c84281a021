/*
 * Adapts a WeightedBatchSourceProvider to the WeightedBatchSource interface by building one
 * BatchSourceOverProvider and forwarding most members to it. Only section comes straight from the
 * provider, and toString adds a "Weighted" prefix. Before delegating, the query matcher may be
 * rewritten: when the query text starts with one of the section's prefixes, a new pattern matcher
 * is built on the text with that prefix removed.
 */
package circlet.batchSource

import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.SectionModel
import runtime.batchSource.SortableItem
import runtime.batchSource.WeightedBatchSource
import runtime.batchSource.WeightedBatchSourceProvider
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.Property
import runtime.reactive.Source

class WeightedBatchSourceOverProvider<TItem : SortableItem, TCursor>(
    provider: WeightedBatchSourceProvider<out TItem, TCursor>,
    private val matcher: PatternMatcher,
    lifetime: Lifetime,
    firstBatchSize: Int = 30,
    batchSize: Int = 30,
    telemetry: Telemetry? = null,
    inContext: Boolean,
    hangingStateTimeout: Int = 2000,
    filter: ((TItem) -> Boolean)? = null
) : WeightedBatchSource<TItem> {
    /**
     * The unchecked cast turns the out-projected provider into an invariant type so that it can be
     * handed to BatchSourceOverProvider. Nothing checks this cast at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val provider = provider as WeightedBatchSourceProvider<TItem, TCursor>
    // Strips a section prefix (case-insensitive) from the query before matching
    private val weightedMatcher by lazy {
        // Prefixes are tried in list order, and only the first match is used. If no prefix
        // matches, the original matcher is kept unchanged.
        val prefix = this.provider.section.prefixes.firstOrNull { matcher.text.startsWith(it, true) }
        (prefix?.let { patternMatcher(matcher.text.removePrefix(it), false, 268435456) } ?: matcher)
    }
    /**
     * This property is initialised eagerly during construction, which forces weightedMatcher to be
     * evaluated at that point. It must stay below the provider property, because otherwise
     * this.provider would not yet be assigned.
     */
    private val batchSourceOverProvider =
        BatchSourceOverProvider(this.provider, weightedMatcher, lifetime, firstBatchSize, batchSize, telemetry, inContext, hangingStateTimeout, filter)
    override val section: SectionModel
        get() = provider.section
// forward
    override val updated: Source<Unit>
        get() = batchSourceOverProvider.updated
    override val resurrected: Source<Int>
        get() = batchSourceOverProvider.resurrected
    override val hasMore: Property<Boolean>
        get() = batchSourceOverProvider.hasMore
    override val hanging: Property<Boolean>
        get() = batchSourceOverProvider.hanging
    override val loadingItems: Property<Boolean>
        get() = batchSourceOverProvider.loadingItems
    override val local: Boolean
        get() = batchSourceOverProvider.local
    override val terminated: Boolean
        get() = batchSourceOverProvider.terminated
    override fun reset() = batchSourceOverProvider.reset()
    override fun reload(batch: Int) = batchSourceOverProvider.reload(batch)
    override suspend fun peek(): TItem? = batchSourceOverProvider.peek()
    override fun pop(): TItem = batchSourceOverProvider.pop()
    override fun toString(): String = "Weighted${batchSourceOverProvider}"
}
