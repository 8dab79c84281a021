/*
 * An action that takes one argument; invoking it returns a result handler.
 */
package circlet.vm

interface VMAction1<TArg0, T> : VMAction<T> {
    operator fun invoke(arg0 : TArg0) : VMResultHandler<T>
}
