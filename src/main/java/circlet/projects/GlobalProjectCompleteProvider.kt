package circlet.projects

import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectIdentifier
import circlet.client.api.impl.projects
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.LoadingProperty
import runtime.reactive.load

/**
 * Gives a project with its members, repositories, tags and the member's rights in it, loaded from
 * the server of the workspace for as long as the lifetime lasts.
 */
class GlobalProjectCompleteProvider {
    /**
     * Each call starts its own load; nothing is shared or cached between calls.
     */
    fun get(lifetime: Lifetime, workspace: Workspace, project: ProjectIdentifier): LoadingProperty<PR_ProjectComplete> =
        lifetime.load { workspace.client.api.projects().projectComplete(project) }
}

/**
 * One shared instance, as the provider holds no state.
 */
val globalProjectCompleteProvider: GlobalProjectCompleteProvider = GlobalProjectCompleteProvider()
