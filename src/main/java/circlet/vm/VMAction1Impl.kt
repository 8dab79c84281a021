/*
 * Each invoke wraps a call of the body with the given argument and hands that block to
 * actionAsync.
 */
package circlet.vm

internal class VMAction1Impl<TArg0, T>(
    private val body : suspend (TArg0) -> T,
    parameters: VMActionParameters
) : VMActionImpl<T>(parameters), VMAction1<TArg0, T> {
    override fun invoke(arg0 : TArg0): VMResultHandler<T> {
        return actionAsync {
            this.body(arg0)
        }
    }
}
