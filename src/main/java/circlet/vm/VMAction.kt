/*
 * An action's state as reactive properties: status, loading flag and failure.
 */
package circlet.vm

import runtime.reactive.Property

interface VMAction<T> {
    val status : Property<VMActionStatus<T>>

    val loading : Property<Boolean>

    val failure : Property<Throwable?>
}
