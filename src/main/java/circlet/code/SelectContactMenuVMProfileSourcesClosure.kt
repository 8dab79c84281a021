package circlet.code

import circlet.gotoEverything.providers.gotoProfile.profileSources
import circlet.workspaces.Workspace
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.mapNotNull
import runtime.reactive.LoadingScope

/**
 * The go-to sources of members, found by name, each giving its members as profiles to share the
 * lines with.
 */
internal class SelectContactMenuVMProfileSourcesClosure(
    private val workspace: Workspace
) : suspend (LoadingScope) -> List<BatchSourceProvider<ShareCodeLineContactListItem, out Comparable<*>>> {
    /**
     * The sources live in the loading scope's lifetime; a profile that the mapper turns into null
     * is left out of its source.
     */
    override suspend fun invoke(scope: LoadingScope): List<BatchSourceProvider<ShareCodeLineContactListItem, out Comparable<*>>> =
        profileSources(scope.lifetime, workspace, null).map { source -> source.mapNotNull(SelectContactMenuVMProfileSourcesClosure1x1x1) }
}
