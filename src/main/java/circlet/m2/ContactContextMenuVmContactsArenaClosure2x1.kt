/*
 * Suspend function object that looks up the workspace user's chat contacts arena through the view
 * model's client.
 */
package circlet.m2

import circlet.platform.client.ClientArena
import circlet.workspaces.Workspace

import kotlinx.coroutines.CoroutineScope

internal class ContactContextMenuVmContactsArenaClosure2x1(
    private val vm: ContactContextMenuVm,
    private val workspace: Workspace
) : suspend (CoroutineScope) -> ClientArena? {
    /**
     * The scope argument is unused, and the lookup is tagged with the ContactContextMenuVm trace.
     */
    override suspend fun invoke(scope: CoroutineScope): ClientArena? {
        return vm.client.chatContactsArena(workspace.meID, trace = "ContactContextMenuVm")
    }
}
