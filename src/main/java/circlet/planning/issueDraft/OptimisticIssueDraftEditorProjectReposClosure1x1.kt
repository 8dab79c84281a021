/*
 * Builds the ref to a project's repositories extension record. The ref is returned only after
 * resolveOrFetch completes for it, so the record has been loaded by the time the ref is used.
 */
package circlet.planning.issueDraft

import circlet.client.api.PR_Project
import circlet.client.api.ProjectReposRecord
import circlet.platform.api.Ref
import circlet.platform.client.resolveOrFetch
import circlet.platform.client.toExtensionRef
import runtime.reactive.ForbidLive

class OptimisticIssueDraftEditorProjectReposClosure1x1(private val projectRef: Ref<PR_Project>) : suspend (ForbidLive) -> Ref<ProjectReposRecord> {
    override suspend fun invoke(lt: ForbidLive): Ref<ProjectReposRecord> {
        val extensionRef = projectRef.toExtensionRef(ProjectReposRecord::class)
        extensionRef.resolveOrFetch()
        return extensionRef
    }
}
