package runtime.reactive

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.nested

/**
 * Hands out lifetimes one after another within [lifetime]: taking the next one ends the previous one.
 */
class SequentialLifetimes(private val lifetime: Lifetime) {
    private var current: LifetimeSource? = null

    fun next(): LifetimeSource {
        // The previous lifetime ends before the new one is made, so at most one is live.
        clear()
        val next = lifetime.nested()
        current = next
        return next
    }

    /** Ends the current lifetime without starting another. */
    fun clear() {
        // Does nothing when there is no current lifetime.
        current?.terminate()
        current = null
    }
}

/**
 * A lifetime for each interval in which this property holds [value]; it ends when the value changes
 * (or [lifetime] ends).
 */
fun <T> Property<T>.intervalLifetimes(value: T, lifetime: Lifetime): Source<Lifetime> {
    val source = this
    return object : Source<Lifetime> {
        override fun forEach(lifetime: Lifetime, action: (Lifetime) -> Unit) {
            // An interval ends when either lifetime ends. The same lifetime is not intersected
            // with itself.
            val outer = intersectOrSame(lifetime)
            val intervals = SequentialLifetimes(outer)
            var open: LifetimeSource? = null
            source.forEach(outer) {
                if (it == value) {
                    // Repeated matching values keep the open interval; action is called only on
                    // entering it.
                    if (open == null) open = intervals.next().also(action)
                } else {
                    // Any other value ends the open interval, and the next match opens a fresh
                    // one.
                    open?.terminate()
                    open = null
                }
            }
        }

        private fun intersectOrSame(other: Lifetime): Lifetime =
            if (other === lifetime) lifetime else libraries.coroutines.extra.intersect(lifetime, other)
    }
}
