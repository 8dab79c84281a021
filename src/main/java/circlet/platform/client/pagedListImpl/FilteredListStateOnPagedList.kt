/*
 * Exposes a filtered, paged list as reactive properties for a search field. Each debounced filter
 * text builds a new paged list from batchIterable and loads its first batch. The properties read
 * the last loaded list and fall back to defaults until one has loaded. more asks the current list
 * for its next batch.
 */
package circlet.platform.client.pagedListImpl

import circlet.platform.client.ConnectionStatusSource
import circlet.platform.client.pagedList
import runtime.reactive.BatchIterable
import runtime.reactive.LoadingHandler
import runtime.reactive.LoadingValue
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.XTrackableLifetimed
import runtime.reactive.derived
import runtime.reactive.emptyRefComparableList
import runtime.reactive.isReady
import runtime.reactive.load
import runtime.reactive.property
import runtime.x.XBasicFlux
import runtime.x.XFilteredListState
import runtime.x.XSearchFieldVM

class FilteredListStateOnPagedList<T>(
    ctx: VMCtx,
    client: ConnectionStatusSource,
    private val batchIterable: (query: String) -> BatchIterable<out T>,
    override val filterText: XSearchFieldVM,
    batchSize: Int
) : VMBase(ctx), XFilteredListState<T> {

    // Each new filter text creates a fresh paged list and loads its first batch
    private val pagedList =
        load(filterText.debounced) { t ->
            pagedList(lifetime, client, batchIterable(t), batchSize, this@FilteredListStateOnPagedList as LoadingHandler).apply { more() }
        }

    /**
     * Reported as loading until a list has loaded, then follows that list's own flag.
     */
    override val isLoading: Property<Boolean> = derived { val trackable: XTrackableLifetimed = this
        trackable.getLive(pagedList.lastLoaded)?.let { it as? LoadingValue.Loaded<XBasicFlux<T>> }?.let {
            trackable.getLive(it.value.isLoading)
        } ?: true
    }

    /**
     * Readiness depends only on the loaded value, not on the list's later batches.
     */
    override val ready = derived { val trackable: XTrackableLifetimed = this; isReady(trackable.getLive(pagedList.lastLoaded)) }

    override val elements = derived { val trackable: XTrackableLifetimed = this
        trackable.getLive(pagedList.lastLoaded)?.let { it as? LoadingValue.Loaded<XBasicFlux<T>> }?.let {
            trackable.getLive(it.value.elements)
        } ?: emptyRefComparableList<T>()
    }

    /**
     * Defaults to true before a list exists, so callers may ask for more, which does nothing then.
     */
    override val hasMore: Property<Boolean> = derived { val trackable: XTrackableLifetimed = this
        trackable.getLive(pagedList.lastLoaded)?.let { it as? LoadingValue.Loaded<XBasicFlux<T>> }?.let {
            trackable.getLive(it.value.hasMore)
        } ?: true
    }
    override val total: Property<Int?> = property(null)

    /**
     * Reads value rather than lastLoaded, so while a new filter's list is loading the call does
     * nothing.
     */
    override suspend fun more() {
        (pagedList.value as? LoadingValue.Loaded<XBasicFlux<T>>)?.value?.more()
    }
}
