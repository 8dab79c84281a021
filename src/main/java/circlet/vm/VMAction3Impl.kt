/*
 * Turns a three-argument suspend function into an action; each invoke captures its arguments and
 * runs them through actionAsync.
 */
package circlet.vm

internal class VMAction3Impl<TArg0, TArg1, TArg2, T>(
    private val body: suspend (TArg0, TArg1, TArg2) -> T,
    parameters: VMActionParameters
) : VMActionImpl<T>(parameters), VMAction3<TArg0, TArg1, TArg2, T> {
    override fun invoke(arg0: TArg0, arg1: TArg1, arg2: TArg2): VMResultHandler<T> {
        return actionAsync { body(arg0, arg1, arg2) }
    }
}
