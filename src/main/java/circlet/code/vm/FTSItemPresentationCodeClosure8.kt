/*
 * Reports whether the workspace has the VcsRead permission, reading it through trackable.getLive
 * and returning that value directly.
 */
package circlet.code.vm

import circlet.common.permissions.VcsRead
import circlet.workspaces.Workspace
import runtime.reactive.XTrackable

internal object FTSItemPresentationCodeClosure8 : (XTrackable, Workspace) -> Boolean {
    override fun invoke(trackable: XTrackable, workspace: Workspace): Boolean =
        trackable.getLive(workspace.permissions.isExistingPermission(VcsRead))
}
