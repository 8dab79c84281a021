/*
 * Decides whether search results for code reviews are shown. It returns false without the
 * ViewCodeReview permission and false for a profile whose externalLight is true.
 */
package circlet.code.vm

import circlet.common.permissions.ViewCodeReview
import circlet.workspaces.Workspace
import runtime.reactive.XTrackable

internal object FTSItemPresentationCodeClosure7 : (XTrackable, Workspace) -> Boolean {
    override fun invoke(trackable: XTrackable, workspace: Workspace): Boolean {
        val hasAccess = trackable.getLive(workspace.permissions.isExistingPermission(ViewCodeReview))
        if (!hasAccess) return false

        val myProfile = trackable.getLive(workspace.me)
        // A null externalLight counts as not external and falls through to true.
        if (myProfile.externalLight == true) {
            return false
        }
        return true
    }
}
