package circlet.applications.extensions

import circlet.workspaces.ApplicationsMenuItemsVm
import circlet.workspaces.Workspace

/**
 * The applications' menu items of this workspace.
 */
fun Workspace.applicationsMenuItemsVm(): ApplicationsMenuItemsVm = ApplicationsMenuItemsVm(this)
