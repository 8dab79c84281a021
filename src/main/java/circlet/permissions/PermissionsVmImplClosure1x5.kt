/*
 * Consumes each global-rights item from the flux and updates the view model's user rights,
 * persisted copy, ready flag and state counter, in that order.
 */
package circlet.permissions

import circlet.client.api.GlobalRights
import circlet.platform.client.FluxSourceItem
import circlet.platform.client.value
import runtime.json.jsonArrayNode

// Applies received global rights to the view model and persists them.
internal class PermissionsVmImplClosure1x5(
    private val permissionsVm: PermissionsVmImpl
) : suspend (FluxSourceItem<GlobalRights, GlobalRights>) -> Unit {

    override suspend fun invoke(globalRights: FluxSourceItem<GlobalRights, GlobalRights>) {
        // Converting to a set drops duplicates, e.g. rights [A, B, A] become {A, B}.
        val rightSet = globalRights.value.rights.toSet()
        permissionsVm.userRights.value = rightSet
        // The persisted array holds the deduplicated set, in the set's iteration order.
        permissionsVm.storage.putJson("userRights", jsonArrayNode {
            rightSet.forEach { push(it) }
        })
        // Set only after the value and storage are written.
        permissionsVm.userRightsReady.value = true
        // Bumped once per received item, even when the rights did not change.
        permissionsVm.state.value += 1
    }
}
