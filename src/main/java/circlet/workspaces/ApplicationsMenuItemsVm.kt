package circlet.workspaces

/**
 * The applications' items of the workspace's menu. No file reads its members; the top-level page extensions it would
 * list come from the app UI extensions view model, which no file defines.
 */
class ApplicationsMenuItemsVm(val workspace: Workspace)
