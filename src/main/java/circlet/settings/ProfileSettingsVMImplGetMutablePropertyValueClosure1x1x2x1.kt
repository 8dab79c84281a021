package circlet.settings

import runtime.reactive.VMBase

/**
 * What a refused setting update does: the view model that asked reports it, or, without one, it is thrown to the
 * caller.
 */
internal class ProfileSettingsVMImplGetMutablePropertyValueClosure1x1x2x1(private val vmBase: VMBase?) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        // With no view model the default handler runs, and the failure reaches alterSetting's
        // caller.
        if (vmBase != null) vmBase.handleFailure(t) else ProfileSettingsVMImplUpdateOrRollbackOptimisticUpdateClosure2(t)
    }
}
