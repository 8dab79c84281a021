/*
 * Runs the same VcsRead check, but compares the result with true, so only an exact true value
 * grants access.
 */
package circlet.code.vm

import circlet.common.permissions.VcsRead
import circlet.workspaces.Workspace
import runtime.reactive.XTrackable

internal object FTSItemPresentationCodeClosure9 : (XTrackable, Workspace) -> Boolean {
    override fun invoke(trackable: XTrackable, workspace: Workspace): Boolean {
        val permission = trackable.getLive(workspace.permissions.isExistingPermission(VcsRead))
        return permission == true
    }
}
