/*
 * An action that takes three arguments; invoking it returns a result handler.
 */
package circlet.vm

interface VMAction3<TArg0, TArg1, TArg2, T> : VMAction<T> {
    operator fun invoke(arg0: TArg0, arg1: TArg1, arg2: TArg2) : VMResultHandler<T>
}
