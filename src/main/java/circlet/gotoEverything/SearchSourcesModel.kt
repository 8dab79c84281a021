package circlet.gotoEverything

import circlet.platform.metrics.Telemetry
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SortableItem

/**
 * The source providers registered for a kind of search context. Each context gets the sources of
 * all registrations, in the order they were registered.
 */
abstract class SearchSourcesModel<TContext> {
    /**
     * Each entry is called again on every sources call, so sources are built for each context, not
     * shared.
     */
    private val providers = mutableListOf<(TContext, Lifetime, Telemetry?) -> List<BatchSourceProvider<out SortableItem, *>>>()

    /**
     * A provider that gives null adds no source for that context.
     */
    fun registerProvider(provider: (TContext, Lifetime, Telemetry?) -> BatchSourceProvider<out SortableItem, *>?) {
        // Wraps the single provider so that a null result adds no source rather than a null entry.
        providers.add { context, lifetime, telemetry -> listOfNotNull(provider(context, lifetime, telemetry)) }
    }

    fun registerProviders(provider: (TContext, Lifetime, Telemetry?) -> List<BatchSourceProvider<out SortableItem, *>>) {
        providers.add(provider)
    }

    /**
     * Every registration runs on every call, and lists are joined in registration order.
     */
    fun sources(context: TContext, lifetime: Lifetime, telemetry: Telemetry?): List<BatchSourceProvider<out SortableItem, *>> =
        providers.flatMap { it(context, lifetime, telemetry) }
}
