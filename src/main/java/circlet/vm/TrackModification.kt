/*
 * Combines several properties into one isModified flag. Any property whose value differs from its
 * value when tracking began sits in a shared set, and the flag is true while that set is
 * non-empty. Example: with A and B tracked, changing A gives {A} and true; changing A back empties
 * the set and gives false.
 */
package circlet.vm

import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property

fun Lifetimed.markAsModifiedIfChanged(isModified : MutableProperty<Boolean>, vararg properties : Property<Any?>) : (Lifetimed, Property<Any?>) -> Unit {
    val modifiedProps = mutableSetOf<Any>()

    val trackProperty = { lifetimed: Lifetimed, property: Property<Any?> ->
        lifetimed.markAsModifiedIfChanged(property) {
            if (it) modifiedProps.add(property)
            else modifiedProps.remove(property)
            invalidateIsModified(isModified, modifiedProps)
        }
        lifetimed.lifetime.add {
            modifiedProps.remove(property)
            invalidateIsModified(isModified, modifiedProps)
        }
    }

    properties.forEach { trackProperty(this@markAsModifiedIfChanged, it) }
    // Returned so that more properties can be tracked later; when such a property's lifetime ends,
    // it is dropped from the set and the flag is recomputed.
    return trackProperty
}

private fun Lifetimed.markAsModifiedIfChanged(property: Property<Any?>, setModified : (Boolean) -> Unit) {
    val initialValue = property.value
    property.changes.forEach(lifetime) {
        if (it != initialValue) {
            setModified(true)
        }
        else {
            setModified(false)
        }
    }
}

private fun invalidateIsModified(isModified : MutableProperty<Boolean>, modifiedProps : Set<Any>) {
    isModified.value = modifiedProps.size > 0
}
