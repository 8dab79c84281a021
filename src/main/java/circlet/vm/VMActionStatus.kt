/*
 * States a run passes through; only success carries a result and only failure a throwable.
 */
package circlet.vm

sealed class VMActionStatus<out T> {
    object ActionIdle : VMActionStatus<Nothing>()
    object ActionInProgress : VMActionStatus<Nothing>()
    class ActionFailed(val failure: Throwable) : VMActionStatus<Nothing>()
    class ActionSuccess<out T>(val result: T) : VMActionStatus<T>()
}
