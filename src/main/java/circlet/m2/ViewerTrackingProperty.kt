/*
 * Wraps a property, passing its value and subscriptions straight through while counting live
 * subscribers, and exposes whether that count is above zero as its own observable property. Both
 * subscription paths raise the counter and lower it again when the subscriber's lifetime ends.
 */
package circlet.m2

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.addOrCallImmediately
import runtime.reactive.Property
import runtime.reactive.Source
import runtime.reactive.mutableProperty

class ViewerTrackingProperty<T>(baseProperty: Property<T>) : Property<T> {
    private val baseProperty = baseProperty

    private val _hasSubscribers = mutableProperty(false)

    private var subscribersCount: Int = 0
        set(value) {
            field = value

            // This is recomputed on every change of the count, so it turns false only when the
            // last open subscription's lifetime has ended.
            _hasSubscribers.value = value > 0
        }

    override val changes: Source<T> = object : Source<T> {
        override fun forEach(lifetime: Lifetime, sink: (T) -> Unit) {
            subscribersCount++
            lifetime.addOrCallImmediately { subscribersCount-- }
            baseProperty.changes.forEach(lifetime, sink)
        }
    }

    val hasSubscribers: Property<Boolean>
        get() = _hasSubscribers

    override val value: T
        get() = baseProperty.value

    override fun forEach(lifetime: Lifetime, sink: (T) -> Unit) {
        subscribersCount++
        lifetime.addOrCallImmediately { subscribersCount-- }
        baseProperty.forEach(lifetime, sink)
    }
}
