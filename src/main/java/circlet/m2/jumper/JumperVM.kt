package circlet.m2.jumper

import circlet.chats.ChannelsNavigator
import circlet.permissions.FeatureFlagsVm
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.derived
import runtime.reactive.effect
import runtime.reactive.isLoaded
import runtime.reactive.mutableProperty

/**
 * Moves through the items of one of several [providers] at a time ([activeProvider]); [currentIndex]
 * is the item last jumped to.
 */
interface JumperVM<T> : Lifetimed {
    val featureFlags: FeatureFlagsVm
    val providers: List<JumperProvider.WithPriority<T>>
    val isVisible: Property<Boolean>
    val currentIndex: MutableProperty<Int?>
    val ready: Property<LoadingValue<Any>>
    val activeProvider: MutableProperty<JumperProvider<T>>

    /** A new lifetime for each jump; it ends when the next jump starts. */
    val jumpingLifetime: SequentialLifetimes
    val isActive: Property<Boolean>
    val canJumpUp: Property<Boolean>
    val canJumpDown: Property<Boolean>
    val canReset: MutableProperty<Boolean>
    val hasUnread: MutableProperty<Boolean>

    /** Jumps to the next item ([increment]) or the previous one of the active provider. */
    suspend fun jump(increment: Boolean, navigator: ChannelsNavigator)
}

/**
 * The providers from the highest priority down; providers of equal priority keep their order.
 */
private val <T> JumperVM<T>.byPriority: List<JumperProvider<T>>
    get() = providers.sortedByDescending { it.priority }.map { it.provider }

/**
 * Shown while any provider can be chosen.
 */
fun <T> JumperVM<T>.isVisible(): Property<Boolean> = derived {
    // With no providers at all, the jumper is hidden.
    providers.any { it.provider.canBeSelected.live }
}

/**
 * Loaded once every provider is loaded; a provider that has not said yet counts as loading.
 */
fun <T> JumperVM<T>.ready(): Property<LoadingValue<Any>> = derived {
    // With no providers at all, all() is true, so the jumper counts as loaded.
    if (providers.all { it.provider.ready.live?.isLoaded == true }) LoadingValue.Loaded(Unit) else LoadingValue.Loading
}

/**
 * Starts at the provider of the highest priority; while the active provider cannot be chosen, it
 * moves to the first of the highest priority that can.
 */
fun <T> JumperVM<T>.activeProvider(): MutableProperty<JumperProvider<T>> {
    // The order is taken once, when the property is made.
    val ordered = byPriority
    // first() throws when there are no providers, so at least one is required.
    val active = mutableProperty(ordered.first())
    effect {
        val current = active.live
        // Runs again whenever the active provider or whether it can be chosen changes.
        if (!current.canBeSelected.live) {
            // Skips the current provider. When no other can be chosen, the active one stays as it
            // is.
            ordered.firstOrNull { it !== current && it.canBeSelected.live }?.let { active.value = it }
        }
    }
    return active
}

/**
 * True while the active provider has an item to jump to.
 */
fun <T> JumperVM<T>.canJump(): Property<Boolean> = derived {
    (activeProvider.live.count.live ?: 0) > 0
}

/**
 * The index of the item to jump to: from no item yet, the first one forwards or the last one
 * backwards; otherwise the next or previous one, going round at either end. Null when the active
 * provider has no items.
 */
fun <T> JumperVM<T>.getNextIndex(increment: Boolean): Int? {
    // Null for a provider that does not list its items, even when its count is known.
    val size = activeProvider.value.items.value?.size ?: return null
    if (size == 0) return null
    // An index left over from a longer list counts as no item yet.
    val current = currentIndex.value?.takeIf { it in 0 until size }
        ?: return if (increment) 0 else size - 1
    // Goes round: with 5 items, forwards from 4 gives 0, and backwards from 0 gives (0 - 1 + 5) %
    // 5 = 4.
    return if (increment) (current + 1) % size else (current - 1 + size) % size
}
