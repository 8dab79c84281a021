/*
 * Returns the value of a LoadingValue by casting it to Loaded; any other state throws
 * ClassCastException.
 */
package circlet.vm

import runtime.reactive.LoadingValue

internal object ClientVMBaseToLoadedPropertyClosure4 : (LoadingValue<Any>) -> Any {
    override operator fun invoke(it : LoadingValue<Any>): Any {
        return (it as LoadingValue.Loaded<Any>).value
    }
}
