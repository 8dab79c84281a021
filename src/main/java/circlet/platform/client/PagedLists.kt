/*
 * Builds lists that grow one server batch at a time. XPagedListOnFlux keeps the elements, a
 * loading flag and a has-more flag as reactive properties, and a mutex makes its loads run one
 * after another. It reloads from the first batch when the connection comes back after a
 * disconnect. The factory functions adapt fixed batch sizes and plain suspend load functions to
 * that class. XFilteredListStateOnFluxBatch builds a new paged list each time the filter text
 * changes. Through flatMap, observers of its properties always follow the current list.
 */
package circlet.platform.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher
import runtime.reactive.BatchIterable
import runtime.reactive.DEFAULT_BATCH_SIZE
import runtime.reactive.LoadingHandler
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableList
import runtime.reactive.emptyRefComparableList
import runtime.reactive.filter
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap
import runtime.reactive.property.map
import runtime.reactive.refComparable
import runtime.reactive.view
import runtime.x.SortModel
import runtime.x.XBasicFlux
import runtime.x.XFilteredListState

/**
 * A list loaded from the server batch by batch: [more] loads the next batch from [batches] (of [batchSize] for the
 * offset it starts at); an element whose [batchKey] is already in the list is not added again. [hasMore] is
 * [default] until the first batch came. When the connection comes back after a loss, the list is loaded again.
 */
class XPagedListOnFlux<T>(
    private val lifetime: Lifetime,
    connection: ConnectionStatusSource,
    private val batches: BatchIterable<T>,
    private val batchSize: (String?) -> Int,
    private val batchKey: (T) -> Any,
    default: Boolean,
    private val loadingHandler: LoadingHandler? = null,
) : XBasicFlux<T> {
    /**
     * Makes more() and reload() wait for each other, so two loads never read the same next cursor
     * or both append to the same elements.
     */
    private val mutex = Mutex()
    private val _elements = mutableProperty(emptyRefComparableList<T>())
    private val _isLoading = mutableProperty(false)
    private val _hasMore = mutableProperty(default)
    /**
     * next is the cursor from the last batch, null for the first. loaded tells whether any batch
     * has arrived, and both more() and reload() check it.
     */
    private var next: String? = null
    private var loaded = false

    override val elements: Property<RefComparableList<T>> get() = _elements
    override val isLoading: Property<Boolean> get() = _isLoading
    override val hasMore: Property<Boolean> get() = _hasMore

    init {
        // lost is set by a disconnect and cleared by the first status that is not a disconnect, so
        // only a return after a loss starts a reload. Statuses seen before any disconnect do
        // nothing.
        var lost = false
        connection.connectionStatus.forEach(lifetime) { status ->
            if (status is ConnectionStatus.Disconnected) lost = true
            else if (lost) {
                lost = false
                // The reload runs on IO in the list's lifetime and waits on the mutex behind any
                // load already under way.
                launch(lifetime, Dispatchers.IO) { reload() }
            }
        }
    }

    override suspend fun more() = mutex.withLock {
        // This returns only after a batch has arrived and the server reported no more. Before the
        // first batch, more() always loads, whatever default was passed.
        if (loaded && !_hasMore.value) return@withLock
        load()
    }

    private suspend fun reload() = mutex.withLock {
        // A list that never loaded has nothing stale to drop; its first more() will load it.
        if (!loaded) return@withLock
        // The cursor and elements are cleared before loading, so the reload starts from the first
        // batch and observers see an empty list until that batch arrives.
        next = null
        loaded = false
        _elements.value = emptyRefComparableList()
        load()
    }

    private suspend fun load() {
        // The nested lifetime limits the loader shown by loadingHandler to this one load, and the
        // finally block ends it whether the load succeeds or throws.
        val lt = lifetime.nested()
        loadingHandler?.showLoader(lt)
        _isLoading.value = true
        try {
            val batch = batches.load(BatchInfo(next, batchSize(next)))
            // These keys come only from elements already in the list. For example, list keys {1,2}
            // and batch keys [2,3] add only 3. Two elements with the same key inside one batch are
            // both added.
            val known = _elements.value.mapTo(HashSet()) { batchKey(it) }
            val all = _elements.value + batch.data.filter { batchKey(it) !in known }
            _elements.value = all.refComparable()
            next = batch.next
            // If the load throws, next, loaded and the elements stay unchanged, and the exception
            // reaches the caller of more() after isLoading is reset.
            loaded = true
            // With 30 elements held and totalCount 30 this is false. An empty batch gives false
            // even below the total. Without a total, any non-empty batch gives true. all.size
            // counts elements after duplicates were dropped.
            _hasMore.value = batch.data.isNotEmpty() && (batch.totalCount?.let { all.size < it } ?: true)
        } finally {
            _isLoading.value = false
            lt.terminate()
        }
    }
}

/**
 * Each element is its own key, so equal elements count as duplicates. hasMore starts true.
 */
fun <T> pagedList(
    lifetime: Lifetime, client: ConnectionStatusSource, batches: BatchIterable<out T>, batchSize: Int = DEFAULT_BATCH_SIZE, loadingHandler: LoadingHandler,
): XBasicFlux<T> = XPagedListOnFlux(lifetime, client, batches, { batchSize }, { it as Any }, true, loadingHandler)

/**
 * Wraps the plain suspend load function in a BatchIterable.
 */
fun <T> xPagedListOnFlux(
    lt: Lifetimed,
    client: ConnectionStatusSource,
    batchSize: (String?) -> Int,
    batchKey: (T) -> Any,
    default: Boolean,
    load: suspend (BatchInfo) -> Batch<T>,
): XPagedListOnFlux<T> = XPagedListOnFlux(lt.lifetime, client, BatchIterable { load(it) }, batchSize, batchKey, default)

fun <T> Lifetimed.xPagedListOnFlux(
    client: ConnectionStatusSource, batchSize: Int, batchKey: (T) -> Any, default: Boolean, load: suspend (BatchInfo) -> Batch<T>,
): XPagedListOnFlux<T> = xPagedListOnFlux(this, client, { batchSize }, batchKey, default, load)

/**
 * Like [xPagedListOnFlux], with each loaded batch passed through [transform] first.
 */
fun <T> Lifetimed.xTransformedPagedListOnFlux(
    client: ConnectionStatusSource, transform: (List<T>) -> List<T>, batchKey: (T) -> Any, default: Boolean, batchSize: Int,
    load: suspend (BatchInfo) -> Batch<T>,
): XPagedListOnFlux<T> = xPagedListOnFlux(this, client, { batchSize }, batchKey, default) { info ->
    val batch = load(info)
    // The server's cursor and total are kept and only the data is transformed, so hasMore compares
    // the total with the size after transform and deduplication.
    Batch(batch.next, batch.totalCount, transform(batch.data))
}

/**
 * A list filtered on the server by the text of [filterText]: each text gets a paged list of its own, loaded by
 * [load] for the text's pattern matcher, [defaultBatchSize] elements a batch. The first batch of a text is loaded
 * at once, unless the text is empty and not [allItemsSuggested].
 */
class XFilteredListStateOnFluxBatch<T>(
    override val lifetime: Lifetime,
    private val client: ConnectionStatusSource,
    private val defaultBatchSize: Int,
    private val selectBatchKey: (T) -> Any,
    private val load: suspend (PatternMatcher, BatchInfo, SortModel?) -> Batch<T>,
    override val filterText: MutableProperty<String> = mutableProperty(""),
    private val allItemsSuggested: Boolean = false,
) : XFilteredListState<T> {
    /**
     * For loaders that take no sort model; the model argument is ignored.
     */
    constructor(
        lifetime: Lifetime, client: ConnectionStatusSource, defaultBatchSize: Int, selectBatchKey: (T) -> Any,
        load: suspend (PatternMatcher, BatchInfo) -> Batch<T>, filterText: MutableProperty<String> = mutableProperty(""),
        allItemsSuggested: Boolean = false,
    ) : this(lifetime, client, defaultBatchSize, selectBatchKey, { m: PatternMatcher, b: BatchInfo, _: SortModel? -> load(m, b) }, filterText, allItemsSuggested)

    /**
     * Paged list for the current filter text; it is null until view delivers the first text.
     */
    private val list: MutableProperty<XPagedListOnFlux<T>?> = mutableProperty(null)

    /**
     * flatMap follows whichever list is current, so a replaced list's values stop reaching
     * observers. While list is null, these give an empty list or false.
     */
    override val elements: Property<RefComparableList<T>> = list.flatMap(lifetime) { it?.elements ?: property(emptyRefComparableList()) }
    override val isLoading: Property<Boolean> = list.flatMap(lifetime) { it?.isLoading ?: property(false) }
    override val hasMore: Property<Boolean> = list.flatMap(lifetime) { it?.hasMore ?: property(false) }
    /**
     * ready is the inverse of the current list's isLoading. It is already true for a new list
     * before its first load starts, for example an empty text when allItemsSuggested is false.
     */
    override val ready: Property<Boolean> = list.flatMap(lifetime) { l -> l?.isLoading?.map(lifetime) { !it } ?: property(false) }
    override val total: Property<Int?> = property(null)

    init {
        // view gives each text its own lifetime, texts, which ends when the text changes. The new
        // paged list and its first load belong to that lifetime.
        filterText.view(lifetime) { texts, text ->
            val matcher = patternMatcher(text)
            // hasMore starts true for the new list, so more() on it loads the first batch.
            val paged = XPagedListOnFlux(texts, client, BatchIterable { load(matcher, it, null) }, { defaultBatchSize }, selectBatchKey, true)
            list.value = paged
            // An empty text loads nothing until more() is called, unless allItemsSuggested is set.
            if (text.isNotEmpty() || allItemsSuggested) launch(texts, Dispatchers.IO) { paged.more() }
        }
    }

    override suspend fun more() {
        // Does nothing while no list exists yet.
        list.value?.more()
    }
}

/**
 * [XFilteredListStateOnFluxBatch] of the batches of [getBatch]; with [filterField], the loaded elements are also
 * matched against the filter text by that field.
 */
fun <T> xFilteredListStateOnFluxBatch(
    lifetime: Lifetime,
    connectionStatusSource: ConnectionStatusSource,
    batchSize: Int = 30,
    keyFn: (T) -> Any = { it as Any },
    filterField: ((T) -> String)? = null,
    getBatch: suspend (PatternMatcher, BatchInfo) -> Batch<T>,
): XFilteredListState<T> = XFilteredListStateOnFluxBatch(lifetime, connectionStatusSource, batchSize, keyFn, { matcher: PatternMatcher, info: BatchInfo ->
    val batches = BatchIterable { getBatch(matcher, it) }
    (if (filterField == null) batches else batches.filter { matcher.match(filterField(it)) }).load(info)
}, allItemsSuggested = true)
