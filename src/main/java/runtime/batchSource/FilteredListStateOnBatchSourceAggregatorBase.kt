/*
 * Keeps one aggregator at a time for a debounced filter text. Text changes go through
 * filterChanged, which sets matcherInternal once the delay has passed. Changes of the matcher and
 * of the update key both call rebuild, which skips a repeated key, ends the previous build's
 * lifetime and launches aggregatorSource. The result is published through aggregator,
 * hasMoreOfAggregator and loadingOfAggregator, and the public properties flatten these, so they
 * follow whichever aggregator is current.
 */
package runtime.batchSource

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.matchers.PatternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.emptyRefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map

/**
 * A filtered list over an aggregator that is built again for every filter: a change of
 * [filterText] marks the filter as changing, and once the text has stayed the same for
 * [debounceDelay] ms the pattern matcher is made with [createPatternMatcher] and [aggregatorSource]
 * builds the next aggregator (in a lifetime that ends when the one after it is built), given the
 * previous one. A change of [updateAggregator] rebuilds the aggregator with the same matcher.
 */
abstract class FilteredListStateOnBatchSourceAggregatorBase<T : SortableItem>(
    final override val lifetime: Lifetime,
    filterText: Property<String>,
    private val aggregatorSource: suspend (Lifetime, PatternMatcher, BatchSourceAggregator<out T>) -> BatchSourceAggregator<out T>,
    private val debounceDelay: Int,
    private val createPatternMatcher: (String) -> PatternMatcher,
    updateAggregator: Property<*>? = null
) : Lifetimed {
    /**
     * Built from the initial text at once, without the debounce, so the first rebuild in init
     * already has a matcher.
     */
    private val matcherInternal: MutableProperty<PatternMatcher> = mutableProperty(createPatternMatcher(filterText.value))
    private val filterChangingInternal: MutableProperty<Boolean> = mutableProperty(false)
    /**
     * Null until the first aggregatorSource call returns; until then elements is empty and
     * hasHanging is false.
     */
    private val aggregator: MutableProperty<BatchSourceAggregator<out T>?> = mutableProperty(null)
    /**
     * These hold the current aggregator's properties. Because they start as constant true, hasMore
     * and the loading input of progress read true before any aggregator exists.
     */
    private val hasMoreOfAggregator: MutableProperty<Property<Boolean>> = mutableProperty(property(true))
    private val loadingOfAggregator: MutableProperty<Property<Boolean>> = mutableProperty(property(true))
    /**
     * Passed as the previous aggregator to the first build, so aggregatorSource never receives
     * null.
     */
    private val emptyAggregator: BatchSourceAggregator<out T> = batchSourceAggregator(lifetime, sources = emptyList())
    private var aggregatorLifetime: LifetimeSource? = null
    /**
     * Compared with ==, so a notification with the same update key and the same matcher as the
     * last build starts nothing.
     */
    private var builtFor: Pair<Any?, PatternMatcher>? = null
    private var debounceJob: Job? = null
    /**
     * Starts at the initial text, so receiving that text again neither marks the filter as
     * changing nor restarts the debounce.
     */
    private var lastText: String = filterText.value

    val matcher: Property<PatternMatcher> get() = matcherInternal

    val filterChanging: Property<Boolean> get() = filterChangingInternal

    @Suppress("UNCHECKED_CAST")
    val elements: Property<RefComparableList<T>> = flatMap(aggregator) { aggregator ->
        aggregator?.elements ?: property(emptyRefComparableList<T>())
    }

    val hasMore: Property<Boolean> = flatMap(hasMoreOfAggregator) { it }

    val hasHanging: Property<Boolean> = flatMap(aggregator) { aggregator -> aggregator?.hasHanging ?: property(false) }

    val ready: Property<Boolean> = map(
        elements,
        flatMap(aggregator) { aggregator -> FilteredListStateOnBatchSourceAggregatorBaseReadyFlatMap()(this, aggregator) }
    ) { els, loading -> FilteredListStateOnBatchSourceAggregatorBaseReadyMap()(this, els, loading) }

    val progress: Property<Boolean> = map(flatMap(loadingOfAggregator) { it }, ready, filterChangingInternal) { loading, ready, changing ->
        FilteredListStateOnBatchSourceAggregatorBaseProgressInternalCombiner()(this, loading, ready, changing)
    }

    val isLoading: Property<Boolean> get() = progress

    val hasItemsToShow: Property<Boolean> = map(ready, elements) { ready, els -> ready && els.isNotEmpty() }

    /** The aggregator does not know the count of all items. */
    val total: Property<Int?> = property(null)

    /**
     * The matcher and update-key subscriptions both call rebuild; builtFor stops the same pair
     * from being built twice when both report the same values.
     */
    init {
        // Without updateAggregator the key is a constant null, so only matcher changes rebuild.
        val updateKey: Property<*> = updateAggregator ?: property(null)
        filterText.forEach(lifetime) { text -> filterChanged(text) }
        matcherInternal.forEach(lifetime) { rebuild(updateKey.value, it) }
        updateKey.forEach(lifetime) { rebuild(it, matcherInternal.value) }
    }

    /**
     * Does nothing while no aggregator has been built; the same holds for reset.
     */
    suspend fun more() {
        aggregator.value?.more()
    }

    suspend fun reset() {
        aggregator.value?.reset()
    }

    private fun filterChanged(text: String) {
        if (text == lastText) return
        lastText = text
        // Set at once and cleared only when a debounce completes, so it stays true while the text
        // keeps changing faster than debounceDelay.
        filterChangingInternal.value = true
        // With debounceDelay 300, typing "a" at 0 ms and "ab" at 100 ms cancels the first job, and
        // the matcher for "ab" is made at 400 ms.
        debounceJob?.cancel()
        debounceJob = launch(lifetime, Dispatchers.Unconfined, "filter debounce") {
            delay(debounceDelay.toLong())
            debounceJob = null
            matcherInternal.value = createPatternMatcher(text)
            filterChangingInternal.value = false
        }
    }

    // Builds the aggregator once for every distinct pair of update key and matcher.
    private fun rebuild(updateKey: Any?, matcher: PatternMatcher) {
        val key = FilteredListStateOnBatchSourceAggregatorBaseUpdateAggregatorWithMatcherMap()(this, updateKey, matcher)
        if (key == builtFor) return
        builtFor = key
        // Ends the lifetime handed to the previous build, which cancels its aggregatorSource call
        // if that call is still running.
        aggregatorLifetime?.terminate()
        val lt = lifetime.nested()
        aggregatorLifetime = lt
        // The current aggregator stays published, and keeps showing its elements, until the next
        // one is assigned below.
        val previous = aggregator.value ?: emptyAggregator
        // UNDISPATCHED runs aggregatorSource in the caller until its first suspension, so a build
        // that never suspends is published before rebuild returns.
        launch(lt, Dispatchers.Unconfined, "aggregator", CoroutineStart.UNDISPATCHED) {
            val next = aggregatorSource(lt, matcher, previous)
            // The hasMore and loading sources are switched before aggregator, the property that
            // elements follows.
            hasMoreOfAggregator.value = FilteredListStateOnBatchSourceAggregatorBaseHasMoreLambda()(this@FilteredListStateOnBatchSourceAggregatorBase, next)
            loadingOfAggregator.value = FilteredListStateOnBatchSourceAggregatorBaseProgressInternalLambda()(this@FilteredListStateOnBatchSourceAggregatorBase, next)
            aggregator.value = next
        }
    }
}

/**
 * A filtered list state over the aggregators that [fetcher] builds for each pattern matcher made of
 * [filterText] by [filter].
 */
fun <T : SortableItem> xFilteredListStateOnBatchSourceAggregator(
    lifetime: Lifetime,
    filterText: MutableProperty<String> = mutableProperty(""),
    filter: (String) -> PatternMatcher = { runtime.matchers.patternMatcher(it) },
    fetcher: suspend (Lifetime, PatternMatcher) -> BatchSourceAggregator<out T>
): XFilteredListStateOnBatchSourceAggregator<T> =
    XFilteredListStateOnBatchSourceAggregatorImpl(
        lifetime,
        filterText,
        createPatternMatcher = filter,
        aggregatorSource = { lt, matcher, _ -> fetcher(lt, matcher) }
    )
