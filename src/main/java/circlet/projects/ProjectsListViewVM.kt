package circlet.projects

import circlet.client.api.PR_Project
import circlet.client.api.ProjectTagsRecord
import circlet.client.api.Projects
import circlet.client.api.impl.projects
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.XPagedListOnFlux
import circlet.platform.client.xPagedListOnFlux
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property.map

/**
 * The list of projects, those tagged [tag] when it is given: the projects the member did not star
 * whose key or name holds [term], loaded a batch at a time, each with its tags.
 */
class ProjectsListViewVM(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val tag: String?
) : Lifetimed {
    internal val pr: Projects = client.api.projects()

    /**
     * Starts empty; each new value builds a new list below.
     */
    val term: MutableProperty<String> = mutableProperty("")

    /** A new list for each term. */
    val unstarredProjectsFlux: Property<XPagedListOnFlux<ProjectWithTags>> = map(term) { term ->
        xPagedListOnFlux(client, BATCH_SIZE, { it.project.id }, true, ProjectsListViewVMUnstarredProjectsFluxClosure1x2(this@ProjectsListViewVM, term))
    }

    /**
     * Both are refs; the list keys items by the project id.
     */
    data class ProjectWithTags(val project: Ref<PR_Project>, val tags: Ref<ProjectTagsRecord>)

    private companion object {
        /**
         * Passed to xPagedListOnFlux as the size of each batch.
         */
        const val BATCH_SIZE = 30
    }
}
