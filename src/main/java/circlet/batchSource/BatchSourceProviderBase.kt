package circlet.batchSource

import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.batchSource.BatchSourceProvider
import runtime.reactive.Signal
import runtime.reactive.Source

/**
 * A provider that loads its items through [client] for as long as [lifetime] lasts. [updated] fires
 * only when a subclass fires [updatedSignal].
 */
abstract class BatchSourceProviderBase<TItem, TCursor>(
    override val lifetime: Lifetime,
    protected val client: KCircletClient
) : BatchSourceProvider<TItem, TCursor>, Lifetimed {
    /**
     * Subclasses fire this when their items change. BatchSourceOverProvider exposes it as its own
     * updated.
     */
    protected val updatedSignal: Signal<Unit> = Signal.create()

    override val updated: Source<Unit> get() = updatedSignal
}
