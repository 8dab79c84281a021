/*
 * Pairs all offered tags with the live, editable list of selected tags.
 */
package circlet.projects.people

import runtime.reactive.MutableProperty

class ProjectParticipantsEditableTags(
    val allTags: List<ProjectParticipantTag>,
    val selectedTags: MutableProperty<List<ProjectParticipantTag>>,
)
