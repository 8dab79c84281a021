/*
 * Each invoke closes over both arguments in a block that calls the body, and returns the handler
 * actionAsync gives for that block.
 */
package circlet.vm

internal class VMAction2Impl<TArg0, TArg1, T>(
    private val body : suspend (TArg0, TArg1) -> T,
    parameters: VMActionParameters
) : VMActionImpl<T>(parameters), VMAction2<TArg0, TArg1, T> {

    override fun invoke(arg0 : TArg0, arg1 : TArg1): VMResultHandler<T> {
        return actionAsync {
            this.body(arg0, arg1)
        }
    }
}
