/*
 * Reactive view state for one channel: focus, visibility, the first and last visible messages and
 * expansion. isActive is derived from isFocused and isVisible.
 */
package circlet.m2.channel

import circlet.m2.M2MessageVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property.map
import runtime.reactive.skip

/**
 * 300_000 ms is five minutes, the default for inactivityTimeoutMs.
 */
private const val DEFAULT_INACTIVITY_TIMEOUT_MS = 300_000

class ChannelVisibility(override val lifetime: Lifetime, private val inactivityTimeoutMs: Int = DEFAULT_INACTIVITY_TIMEOUT_MS) : Lifetimed {
    val isFocused = mutableProperty(true)
    val isVisible = mutableProperty(false)
    val firstVisibleMessage = mutableProperty<M2MessageVm?>(null)
    val lastVisibleMessage = mutableProperty<M2MessageVm?>(null)
    val isActive: Property<Boolean> = map(isFocused, isVisible, ChannelVisibilityIsActiveClosure)
    val isExpandedInitialized = mutableProperty(false)
    val isExpanded = mutableProperty(false)

    init {
        // the first emitted value is the initial one and is skipped
        isExpanded.skip(1).forEach(lifetime) {
            isExpandedInitialized.value = true
        }
    }
}
