package circlet

import circlet.platform.api.InitializedChannel
import circlet.platform.client.FluxSourceItem
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableInitializedFlux
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.SequentialLifetimes
import runtime.reactive.mutableProperty

/**
 * One server subscription shared by listeners of several ids. The flux is opened for the ids listened
 * to at the moment and opened again whenever that set changes; once the last listener is gone the
 * subscription ends, and with it [lifetime].
 */
abstract class FluxSubscription<T>(protected val client: KCircletClient) : Lifetimed {
    private val lifetimeSource = LifetimeSource()

    override val lifetime: Lifetime get() = lifetimeSource

    /**
     * The listeners of one id; [onEmpty] is called when the lifetimes of all of them have ended.
     */
    open class Listeners(private val onEmpty: () -> Unit) {
        private var count = 0

        fun add(lifetime: Lifetime) {
            synchronized(this) { count++ }
            lifetime.add {
                // count is read and changed only under the instance lock, and the ending lifetime
                // that brings it to zero calls onEmpty outside that lock.
                if (synchronized(this) { --count } == 0) onEmpty()
            }
        }
    }

    /** The listened ids; the subclasses add and remove entries. */
    val listenersById: MutableProperty<Map<String, Listeners>> = mutableProperty(emptyMap())

    private val fluxLifetimes = SequentialLifetimes(lifetimeSource)

    /** Opens the server flux for [ids], bound to [lifetime]. */
    abstract suspend fun fluxApiCall(lifetime: LifetimeSource, ids: List<String>): InitializedChannel<T, out List<T>?>

    /** The values the flux starts with (each time it is opened). */
    abstract suspend fun onInitial(initial: List<T>)

    /** Each update of the flux. */
    abstract suspend fun onReaction(message: T)

    /** Closes the open flux; it is opened again when the set of listened ids changes. */
    fun terminateFlux() {
        // Shares the lock with next() in the init block, so clearing and opening a flux lifetime
        // never interleave.
        synchronized(fluxLifetimes) { fluxLifetimes.clear() }
    }

    init {
        // Keeps the initial empty map from ending the subscription; only a return to empty after
        // some listeners terminates it.
        var hadListeners = false
        listenersById.forEach(lifetimeSource) { listeners ->
            if (listeners.isEmpty()) {
                // Terminating lifetimeSource ends the whole subscription, including the open flux
                // and this forEach.
                if (hadListeners) lifetimeSource.terminate()
            } else {
                hadListeners = true
                // The ids are copied for this flux; a later change to the map opens a new flux
                // rather than changing this one.
                val ids = listeners.keys.toList()
                // Taking the next lifetime ends the previous one, so the flux for the old id set
                // closes as the new one opens.
                val fluxLifetime = synchronized(fluxLifetimes) { fluxLifetimes.next() }
                // A null initial list reaches onInitial as empty, and onInitial runs again each
                // time the flux is opened.
                fluxLifetime.durableInitializedFlux(client, { lt -> fluxApiCall(lt, ids).let { InitializedChannel(it.channel, it.initial) } }, null) { item ->
                    when (item) {
                        is FluxSourceItem.Init -> onInitial(item.value.orEmpty())
                        is FluxSourceItem.Update -> onReaction(item.value)
                    }
                }
            }
        }
    }
}
