/*
 * A function object that takes no arguments, does nothing and returns Unit.
 */
package circlet.vm

object ClientVMBaseWithOptimisticUpdateClosure : () -> Unit {
    override operator fun invoke() { }
}
