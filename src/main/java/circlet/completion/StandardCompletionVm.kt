package circlet.completion

import circlet.workspaces.Workspace

/**
 * The completion offered while a message of the chats of [workspace] is written.
 */
class StandardCompletionVm(val workspace: Workspace)
