package runtime.reactive.property

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.derived
import runtime.reactive.map as mapEach
import runtime.reactive.mutableProperty
import runtime.reactive.view

/*
 * Properties computed from other properties. Each follows its sources while the lifetime lasts;
 * the Lifetimed given to a mapping function ends when the sources change again.
 */

fun <T, R> Lifetimed.map(source: Property<T>, f: Lifetimed.(T) -> R): Property<R> =
    derived { f(this, source.live) }

/**
 * The Lifetimed given to f is one evaluation; it ends when any source changes.
 */
fun <T1, T2, R> Lifetimed.map(s1: Property<T1>, s2: Property<T2>, f: Lifetimed.(T1, T2) -> R): Property<R> =
    derived { f(this, s1.live, s2.live) }

fun <T1, T2, T3, R> Lifetimed.map(
    s1: Property<T1>, s2: Property<T2>, s3: Property<T3>, f: Lifetimed.(T1, T2, T3) -> R
): Property<R> = derived { f(this, s1.live, s2.live, s3.live) }

fun <T1, T2, T3, T4, R> Lifetimed.map(
    s1: Property<T1>, s2: Property<T2>, s3: Property<T3>, s4: Property<T4>, f: Lifetimed.(T1, T2, T3, T4) -> R
): Property<R> = derived { f(this, s1.live, s2.live, s3.live, s4.live) }

/** Maps every value with [f], computed when read or observed. */
fun <T, R> Property<T>.map(f: (T) -> R): Property<R> = mapEach(f)

fun <T, R> Property<T>.map(lifetime: Lifetime, f: (T) -> R): Property<R> =
    derived(lifetime) { f(live) }

fun <T, R> Property<T>.map(lifetime: Lifetime, f: (Lifetimed, T) -> R): Property<R> =
    derived(lifetime) { f(this, live) }

/** Maps non-null values with [f]; null stays null. */
fun <T : Any, R> Lifetimed.mapForNotNull(source: Property<T?>, f: Lifetimed.(T) -> R): Property<R?> =
    derived { source.live?.let { f(this, it) } }

/** Follows the property that [f] gives for the current value of [source]. */
fun <T, R> Lifetimed.flatMap(source: Property<T>, f: Lifetimed.(T) -> Property<R>): Property<R> =
    derived { f(this, source.live).live }

fun <T1, T2, R> Lifetimed.flatMap(s1: Property<T1>, s2: Property<T2>, f: Lifetimed.(T1, T2) -> Property<R>): Property<R> =
    derived { f(this, s1.live, s2.live).live }

fun <T, R> Property<T>.flatMap(lifetime: Lifetime, f: Lifetimed.(T) -> Property<R>): Property<R> =
    derived(lifetime) { f(this, live).live }

/** Follows the property that [f] gives for the current value, computed whenever it is read or observed. */
fun <T, R> Property<T>.flatMap(f: (T) -> Property<R>): Property<R> {
    val source = this
    return object : Property<R> {
        /**
         * f runs on every read, so each read may create and read a different property.
         */
        override val value: R get() = f(source.value).value

        override val changes: Source<R> = object : Source<R> {
            override fun forEach(lifetime: Lifetime, action: (R) -> Unit) {
                var first = true
                // view ends the previous inner subscription when the source changes.
                source.view(lifetime) { inner, value ->
                    val property = f(value)
                    // For the first source value, the inner current value is not a change, so only
                    // its changes pass. After a source change, the new inner current value is
                    // itself a change.
                    if (first) property.changes.forEach(inner, action) else property.forEach(inner, action)
                    first = false
                }
            }
        }
    }
}

/** [initial] until [source] changes, then the values of [source]. */
fun <T> Lifetimed.startWith(source: Property<T>, initial: T): Property<T> {
    val result = mutableProperty(initial)
    // Only changes are followed, so initial stays even if the source's current value differs.
    // Equal values fire nothing.
    source.changes.forEach(lifetime) { result.value = it }
    return result
}
