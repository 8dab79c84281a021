/*
 * Each invoke passes the suspend body to the inherited actionAsync and returns its handler.
 */
package circlet.vm

internal class VMAction0Impl<T>(
    private val body : suspend () -> T,
    parameters : VMActionParameters
) : VMActionImpl<T>(parameters) , VMAction0<T> {
    override fun invoke(): VMResultHandler<T> {
        return actionAsync {
            this.body()
        }
    }
}
