/*
 * Pages through a list already held in memory and puts a text filter in front of it.
 * XPagedListOnArray keeps a growing prefix of its list in a property, and each call to more adds
 * one page. XFilteredListSimpleState calls filter with a pattern matcher for each new filter text
 * and wraps the result in a new XPagedListOnArray. Its elements and hasMore follow whichever paged
 * list is current, and ready is false until the first one has been built. Nothing here loads
 * asynchronously, so isLoading is a constant false.
 */
package runtime.x

import libraries.coroutines.extra.Lifetime
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.emptyRefComparableList
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map
import runtime.reactive.refComparable

/**
 * Pages through an array already in memory, [pageSize] elements at a time.
 */
class XPagedListOnArray<T>(private val array: List<T>, private val pageSize: Int = 30) : XBasicFlux<T> {
    /**
     * The first page is shown from the start. For example, 70 elements with pageSize 30 show the
     * first 30.
     */
    private val shown: MutableProperty<RefComparableList<T>> = mutableProperty(array.take(pageSize).refComparable())
    /**
     * True only while the array holds elements beyond those shown.
     */
    private val more: MutableProperty<Boolean> = mutableProperty(array.size > pageSize)

    val total: Int get() = array.size

    override val elements: Property<RefComparableList<T>> get() = shown
    override val isLoading: Property<Boolean> = property(false)
    override val hasMore: Property<Boolean> get() = more

    /**
     * Each call grows the shown prefix by pageSize. With 70 elements it goes 30, then 60, then 70,
     * and more turns false at 70. Later calls keep 70, because take stops at the array's end.
     */
    override suspend fun more() {
        shown.value = array.take(shown.value.size + pageSize).refComparable()
        // This must run after shown is updated, since it reads the new size.
        more.value = array.size > shown.value.size
    }
}

/**
 * A filtered list whose elements [filter] picks at once for the pattern matcher of the filter text.
 */
class XFilteredListSimpleState<T>(
    private val filter: (PatternMatcher) -> List<T>,
    override val lifetime: Lifetime,
    override val filterText: MutableProperty<String> = mutableProperty("")
) : XFilteredListState<T> {
    /**
     * Null until a filter text has been handled. Each text change replaces it with a new list, so
     * paging starts again from the first page.
     */
    private val pagedList: MutableProperty<XPagedListOnArray<T>?> = mutableProperty(null)

    /**
     * flatMap switches to the elements of the current paged list, and gives an empty list while
     * there is none.
     */
    override val elements: Property<RefComparableList<T>> = pagedList.flatMap(lifetime) { it?.elements ?: property(emptyRefComparableList()) }
    override val hasMore: Property<Boolean> = pagedList.flatMap(lifetime) { it?.hasMore ?: property(false) }
    override val isLoading: Property<Boolean> = property(false)
    override val ready: Property<Boolean> = pagedList.map(lifetime) { it: XPagedListOnArray<T>? -> it != null }
    override val total: Property<Int?> = pagedList.map(lifetime, XFilteredListSimplePropertyStateTotalMapper)

    init {
        // filter runs synchronously on every change of the text.
        filterText.forEach(lifetime) { text -> pagedList.value = XPagedListOnArray(filter(patternMatcher(text))) }
    }

    override suspend fun more() {
        // Does nothing while no paged list exists.
        pagedList.value?.more()
    }
}
