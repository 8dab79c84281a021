package circlet.projects

import circlet.platform.client.resolveRefsOrFetch
import runtime.batch.Batch
import runtime.batch.BatchInfo

// Loads one batch of project activities matching the term and resolves the refs it needs
internal class ProjectsListViewVMUnstarredProjectsFluxClosure1x2(
    private val vm: ProjectsListViewVM,
    private val term: String
) : suspend (BatchInfo) -> Batch<ProjectsListViewVM.ProjectWithTags> {
    /**
     * The trailing false is passed through to projectActivitiesBatch unchanged; the batch info
     * drives paging, so each call loads only one page.
     */
    override suspend operator fun invoke(bi: BatchInfo): Batch<ProjectsListViewVM.ProjectWithTags> {
        val ps = vm.pr.projectActivitiesBatch(bi, term, vm.tag, false)
        // Refs are resolved before the batch is returned, so callers get a batch whose refs were
        // resolved or fetched first.
        return vm.client.arena.resolveRefsOrFetch(body = ProjectsListViewVMUnstarredProjectsFluxClosure1x2x1(ps))
    }
}
