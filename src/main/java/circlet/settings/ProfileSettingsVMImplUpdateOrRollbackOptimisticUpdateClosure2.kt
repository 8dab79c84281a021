/*
 * Rethrows whatever throwable it receives, so the failure propagates to the caller.
 */
package circlet.settings

internal object ProfileSettingsVMImplUpdateOrRollbackOptimisticUpdateClosure2 : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        throw t
    }
}
