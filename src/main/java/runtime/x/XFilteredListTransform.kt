package runtime.x

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.emptyRefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.property.map
import runtime.reactive.refComparable

/**
 * The same list state with its elements passed through [transform], given the pattern matcher of
 * the filter text. A transform still running when the elements change again is cancelled; the
 * state is loading (and not ready) while a transform runs.
 */
fun <T, R> XFilteredListState<out T>.transform(transform: suspend (List<T>, PatternMatcher) -> List<R>): XFilteredListState<R> =
    XFilteredListTransformed(this, transform)

private class XFilteredListTransformed<T, R>(
    source: XFilteredListState<out T>,
    private val transform: suspend (List<T>, PatternMatcher) -> List<R>
) : XFilteredListState<R>, Lifetimed {
    @Suppress("UNCHECKED_CAST")
    private val source: XFilteredListState<T> = source as XFilteredListState<T>

    // The transformed state lives as long as its source does.
    override val lifetime: Lifetime = source.lifetime
    private val transformed: MutableProperty<RefComparableList<R>> = mutableProperty(emptyRefComparableList())
    private val transforming = mutableProperty(false)
    private var job: Job? = null

    override val elements: Property<RefComparableList<R>> get() = transformed
    override val filterText: MutableProperty<String> get() = source.filterText
    override val hasMore: Property<Boolean> get() = source.hasMore
    override val total: Property<Int?> get() = source.total
    override val isLoading: Property<Boolean> = map(source.isLoading, transforming) { loading, transforming -> loading || transforming }
    override val ready: Property<Boolean> = map(source.ready, transforming) { ready, transforming -> ready && !transforming }

    init {
        this.source.elements.forEach(lifetime) { elements ->
            job?.cancel()
            transforming.value = true
            job = launch(lifetime, Dispatchers.Unconfined, "transform") {
                transformed.value = transform(elements, patternMatcher(this@XFilteredListTransformed.source.filterText.value)).refComparable()
                transforming.value = false
            }
        }
    }

    override suspend fun more() = source.more()
}
