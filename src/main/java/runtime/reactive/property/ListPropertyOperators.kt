package runtime.reactive.property

import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.merge
import runtime.reactive.map as mapEach

/**
 * Maps the current values of all these properties together with [f]; computed when read or
 * observed, and again whenever any of them changes.
 */
fun <T, R> List<Property<T>>.map(f: (List<T>) -> R): Property<R> {
    val sources = this
    return object : Property<R> {
        /**
         * Recomputed from all the sources on every read.
         */
        override val value: R get() = f(List(sources.size) { sources[it].value })
        /**
         * A change in any source emits f over all the current values, so one change gives one call
         * of f.
         */
        override val changes: Source<R> = merge(*Array(sources.size) { sources[it].changes }).mapEach { value }
    }
}
