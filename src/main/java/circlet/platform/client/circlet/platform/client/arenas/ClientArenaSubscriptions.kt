/*
 * Delivers arena record updates to two listener sets, one taking single records and one taking
 * whole batches, both guarded by one shared lock. Listeners join through the updates or
 * batchUpdates sources and stay until their lifetime ends; isEmpty tracks whether either set holds
 * any. fire sends each record to the per-record listeners, then one BatchArenaUpdate to the batch
 * listeners, running callbacks on a snapshot taken under the lock.
 */
package circlet.platform.client.circlet.platform.client.arenas

import circlet.platform.api.ARecord
import circlet.platform.client.BatchArenaUpdate
import circlet.platform.client.UpdateKind
import libraries.collections.Collections
import libraries.collections.MutableSetLike
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.addOrCallImmediately
import libraries.klogging.KLoggers
import libraries.klogging.catchWithCancellationSuppress
import runtime.reactive.Source
import runtime.reactive.fire
import runtime.reactive.mutableProperty

class ClientArenaSubscriptions(val metrics: ClientArenaSubscriptionsMetrics?) {
    private val lock = Any()
    private val updatesSubs = Collections.fastSet<(ARecord) -> Unit>()
    private val batchUpdatesSubs = Collections.fastSet<(BatchArenaUpdate) -> Unit>()

    val isEmpty = mutableProperty(true)

    val updates: Source<ARecord> = object : Source<ARecord> {
        override fun forEach(lifetime: Lifetime, sink: (ARecord) -> Unit) {
            subscribe(updatesSubs, lifetime, sink)
        }
    }

    val batchUpdates: Source<BatchArenaUpdate> = object : Source<BatchArenaUpdate> {
        override fun forEach(lifetime: Lifetime, sink: (BatchArenaUpdate) -> Unit) {
            subscribe(batchUpdatesSubs, lifetime, sink)
        }
    }

    /**
     * Total across both sets; the metrics report ranks arenas by this.
     */
    val count get() = updatesSubs.size + batchUpdatesSubs.size

    fun fire(records: Iterable<ARecord>, kind: UpdateKind) {
        // Tracks non-emptiness without needing a size, so an empty iterable sends no batch at all.
        var hasUpdates = false
        records.forEach { r ->
            hasUpdates = true
            fire(updatesSubs, r)
        }
        if (hasUpdates) {
            fire(batchUpdatesSubs, BatchArenaUpdate(records, kind))
        }
    }

    private fun <T> fire(subs: MutableSetLike<(T) -> Unit>, v: T) {
        // A snapshot lets callbacks subscribe or unsubscribe while being called, without touching
        // the set being iterated and without holding the lock.
        val copy = synchronized(lock) {
            subs.copy()
        }
        copy.forEach { sub ->
            log.catchWithCancellationSuppress {
                sub(v)
            }
        }
    }

    private fun <T> subscribe(subs: MutableSetLike<(T) -> Unit>, lifetime: Lifetime, sink: (T) -> Unit) {
        // A terminated lifetime adds nothing and fires no metrics signal.
        if (!lifetime.isTerminated) {
            synchronized(lock) {
                subs.add(sink)
                isEmpty.value = false
            }
            lifetime.addOrCallImmediately {
                synchronized(lock) {
                    subs.remove(sink)
                    // Recomputed from both sets, since emptying one says nothing about the other.
                    isEmpty.value = updatesSubs.isEmpty() && batchUpdatesSubs.isEmpty()
                }
            }
            // Signalled only on subscribe, not on removal.
            metrics?.let {
                it.changes.fire()
            }
        }
    }
}

private val log = KLoggers.logger { "ClientArenaSubscriptions" }
