/*
 * An action that takes two arguments; invoking it returns a result handler.
 */
package circlet.vm

interface VMAction2<TArg0, TArg1, T> : VMAction<T> {
    operator fun invoke(arg0 : TArg0, arg1 : TArg1) : VMResultHandler<T>
}
