/*
 * Suspending function object that fetches the connected apps through the workspace settings API,
 * calling appsInUse with true.
 */
package circlet.m2.contacts3

import circlet.client.api.ConnectedApp
import circlet.client.api.Settings
import circlet.client.api.impl.settings
import circlet.workspaces.Workspace

// Yields null when the PushNotificationsStatus API flag is not granted.
internal class AppsInUseVmAppListWithPushesClosure2x1x1(
    private val workspace: Workspace
) : suspend () -> List<ConnectedApp>? {
    /**
     * Nothing is cached here, so each invocation checks the flag again and requests the list
     * again.
     */
    override suspend fun invoke(): List<ConnectedApp>? {
        return workspace.apiVersionsVm.ifApiFlagGranted(Settings.Flags.PushNotificationsStatus, {
            with(workspace.client.api.settings()) {
                appsInUse(true)
            }
        }) {
            null
        }
    }
}
