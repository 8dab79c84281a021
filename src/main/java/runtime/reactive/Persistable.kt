/*
 * Ties a MutableProperty to a Persistence key. Inside a coroutine launched on the UI dispatcher
 * within the receiver lifetime, it can first restore a saved string through a parser, then writes
 * the property's string form on each change. The enum and Boolean variants only supply parsers.
 */
package runtime.reactive

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.persistence.Persistence
import runtime.ui

/**
 * Saves each value of [property] under [key]; with [loadInitial], the saved value (if any) is
 * read first and set to the property.
 */
fun <T> Lifetime.wrapToPersistableProperty(
    property: MutableProperty<T>,
    persistence: Persistence,
    key: String,
    loadInitial: Boolean,
    read: (String) -> T?
): MutableProperty<T> {
    val lifetime = this
    launch(lifetime, ui) {
        // If nothing is saved, or read returns null, the property keeps its value. Restoring
        // before subscribing to changes means the restored value is not written back.
        if (loadInitial) persistence.get(key)?.let(read)?.let { property.value = it }
        // Values are stored with toString, so read must accept that form. For example, true is
        // stored as "true", and toBooleanStrictOrNull turns it back into true.
        property.changes.forEach(lifetime) { value -> launch(lifetime, ui) { persistence.put(key, value.toString()) } }
    }
    return property
}

/**
 * The enum is matched by its exact name, so unknown text gives null and nothing is restored.
 */
inline fun <reified E : Enum<E>> Lifetime.wrapToPersistableEnumProperty(
    property: MutableProperty<E>,
    persistence: Persistence,
    key: String,
    loadInitial: Boolean
): MutableProperty<E> = wrapToPersistableProperty(property, persistence, key, loadInitial) { saved ->
    enumValues<E>().firstOrNull { it.name == saved }
}

fun Lifetime.wrapToPersistableBooleanProperty(
    property: MutableProperty<Boolean>,
    persistence: Persistence,
    key: String,
    loadInitial: Boolean
): MutableProperty<Boolean> = wrapToPersistableProperty(property, persistence, key, loadInitial) { it.toBooleanStrictOrNull() }
