/*
 * Wraps a mutable property and counts live subscriptions to its changes, stamping the time of each
 * subscribe and unsubscribe. isRecentUsed uses this to tell whether the property is watched now or
 * was touched recently.
 */
package circlet.app

import circlet.platform.api.nowMs
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.addOrCallImmediately
import runtime.reactive.MutableProperty
import runtime.reactive.Source
import runtime.reactive.mutableProperty

internal open class TrackableProperty<T> private constructor(
    private val prop: MutableProperty<T>
) : MutableProperty<T> by prop {


    var usages: Int = 0

    var access: Long = nowMs

    override val changes: Source<T> = object : Source<T> {
        override fun forEach(lifetime: Lifetime, sink: (T) -> Unit) {
            access = nowMs
            if (!lifetime.isTerminated) {
                // The count rises only for live lifetimes. The matching decrement runs when the
                // lifetime ends, or at once if it has already ended.
                usages++
                addOrCallImmediately(lifetime) {
                    access = nowMs
                    usages--
                }
            }
            prop.changes.forEach(lifetime, sink)
        }
    }

    constructor(initial: T): this(mutableProperty(initial))

    fun isRecentUsed(sinceMs: Long): Boolean {
        return usages > 0 || access > sinceMs
    }
}
