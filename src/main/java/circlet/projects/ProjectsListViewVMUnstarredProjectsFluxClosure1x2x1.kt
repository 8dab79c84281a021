package circlet.projects

import circlet.client.api.PR_Project
import circlet.client.api.ProjectTagsRecord
import circlet.platform.api.Ref
import circlet.platform.client.RefFetchScope
import runtime.batch.Batch
import runtime.batch.map

/**
 * Pairs each project of the batch with the ref of its tags, which is fetched with it.
 */
internal class ProjectsListViewVMUnstarredProjectsFluxClosure1x2x1(
    private val projects: Batch<Ref<PR_Project>>
) : suspend (RefFetchScope) -> Batch<ProjectsListViewVM.ProjectWithTags> {
    /**
     * One pair per project, in the batch's order; extensionRef names that project's
     * ProjectTagsRecord.
     */
    override suspend fun invoke(scope: RefFetchScope): Batch<ProjectsListViewVM.ProjectWithTags> =
        projects.map { ProjectsListViewVM.ProjectWithTags(it, scope.extensionRef(it, ProjectTagsRecord::class)) }
}
