/*
 * Base view model for one project participant, which is either a member profile or a team, holding
 * its selected tags as a reactive list. editableTags offers the built-in and custom roles as
 * choices and watches the selection. An empty selection is rolled back and reported. Other changes
 * become addTag and removeTag calls, which subclasses override.
 */
package circlet.projects.people

import circlet.client.api.RoleDTO
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import libraries.coroutines.extra.Lifetime
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.forEachWithPrevious
import runtime.reactive.mutableProperty

abstract class ProjectParticipantVm(val sortedTags: MutableProperty<List<ProjectParticipantTag>>) {
    abstract val externalRights: Property<ProjectExternalUserRights?>
    open val state: Property<ItemState> = mutableProperty(ItemState.Default)

    /**
     * When this is null, team must be set, because key falls back to team with !!.
     */
    abstract val profile: TD_MemberProfile?

    abstract val team: TD_Team?

    val key: String
        get() = profile?.let { "profile:${it.id}" } ?: "team:${team!!.id}"

    open fun addTag(tag: ProjectParticipantTag, vm: ProjectParticipantsVm) {}
    open fun removeTag(tag: ProjectParticipantTag, vm: ProjectParticipantsVm) {}

    fun editableTags(lifetime: Lifetime, roles: List<RoleDTO>, vm: ProjectParticipantsVm): ProjectParticipantsEditableTags {
        val tags = ProjectParticipantTag.Administrator.let { admin ->
            listOf(admin, ProjectParticipantTag.Member)
        } + roles.map { ProjectParticipantTag.CustomRole(it.roleId, it.name) }

        // Last accepted non-empty selection, written back when the list is emptied.
        var lastGoodState = sortedTags.value
        sortedTags.forEachWithPrevious(lifetime) { previousTags, tags ->
            if (tags.isEmpty()) {
                sortedTags.value = lastGoodState
                vm.handleFailure(Error("Each person must have at least one project role. To deny all access, remove this person from the project"))
            } else {
                // The first emission has no previous list, so the initial tags are not treated as
                // additions.
                if (previousTags != null) {
                    lastGoodState = tags

                    // Set differences: going from [Member] to [Member, Administrator] calls only
                    // addTag(Administrator), and duplicates count once.
                    tags.toSet().minus(previousTags.toSet()).forEach { addTag(it, vm) }
                    previousTags.toSet().minus(tags.toSet()).forEach { removeTag(it, vm) }
                }
            }
        }
        return ProjectParticipantsEditableTags(allTags = tags, selectedTags = sortedTags)
    }
}
