package runtime.x

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList

/**
 * A list that loads its [elements] page by page: [more] asks for the next page.
 */
interface XListElements<T> {
    val elements: Property<RefComparableList<T>>

    /** Whether a page is being loaded. */
    val isLoading: Property<Boolean>

    /** The count of all elements when known. */
    val total: Property<Int?>

    /**
     * Asks for the next page; the loaded elements are added to [elements].
     */
    suspend fun more()
}

/**
 * A paged list filtered by the text the user types in [filterText].
 */
interface XFilteredListState<T> : XListElements<T>, Lifetimed {
    /**
     * Mutable, so the view writes what the user types straight into it.
     */
    val filterText: MutableProperty<String>

    /** Whether more elements can be loaded. */
    val hasMore: Property<Boolean>

    /** Whether the first page for the current filter is there. */
    val ready: Property<Boolean>
}

/**
 * A paged list with no filter of its own.
 */
interface XBasicFlux<T> {
    /**
     * Unlike XFilteredListState, no filter, total or ready.
     */
    val elements: Property<RefComparableList<T>>
    val isLoading: Property<Boolean>
    val hasMore: Property<Boolean>

    suspend fun more()
}

enum class ColumnSortOrder {
    ASC, DESC
}

/**
 * The column a list is sorted by, and the direction.
 */
data class SortModel(val column: String, val order: ColumnSortOrder)
