/*
 * An action that takes no arguments; invoking it returns a result handler.
 */
package circlet.vm

interface VMAction0<T> : VMAction<T> {
    operator fun invoke() : VMResultHandler<T>
}
