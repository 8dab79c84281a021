/*
 * Runs one optimistic setting update as a suspend block. A loader is shown for the part of the
 * update's lifetime that overlaps the view model's lifetime, and the view model's
 * update-or-rollback routine does the work. Afterwards the update's lifetime is ended and its
 * in-progress entry is dropped.
 */
package circlet.settings

import circlet.client.api.Setting
import circlet.client.api.SettingField
import circlet.client.api.SettingGeneric
import kotlinx.coroutines.CoroutineScope
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.intersect
import runtime.reactive.VMBase

internal class ProfileSettingsVMImplGetMutablePropertyValueClosure1x1x2(
    private val vmBase: VMBase?,
    private val lt: LifetimeSource,
    private val vm: ProfileSettingsVMImpl,
    private val setting: SettingField<*>,
    private val packed: SettingGeneric<*>,
    private val optimistic: Setting
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no VMBase, no loader is shown, but the update still runs.
        vmBase?.showLoader(lt.intersect(vmBase.lifetime))
        try {
            vm.updateOrRollbackOptimisticUpdate(setting, packed, optimistic, ProfileSettingsVMImplGetMutablePropertyValueClosure1x1x2x1(vmBase))
        }
        finally {
            // Terminating lt in finally ends the loader's intersected lifetime even when the
            // update throws.
            lt.terminate()
        }

        // only clear the entry if it still belongs to this update
        if (vm.updatesInProgress[setting.selector] == lt) {
            vm.updatesInProgress.remove(setting.selector)
        }
    }
}
