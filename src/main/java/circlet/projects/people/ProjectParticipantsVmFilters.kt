/*
 * Declares the filter state a project participants view model exposes: a settable selected tag,
 * loading lists of role filters and their tags, and the project.
 */
package circlet.projects.people

import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty

interface ProjectParticipantsVmFilters {
    val participantTagFilter: MutableProperty<ProjectParticipantTag?>
    val allRoleFilters: LoadingProperty<List<ProjectPeopleFilter>>
    val allRoleFilterTags: LoadingProperty<List<ProjectParticipantTag>>
    val project: PR_Project
    /**
     * Implementers that don't override this report no complete project.
     */
    val projectComplete: PR_ProjectComplete? get() = null
}
