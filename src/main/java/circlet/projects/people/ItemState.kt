/*
 * The stages of a participant removal, as set by ExistingProjectParticipant.remove.
 */
package circlet.projects.people

enum class ItemState {
    Default, Removing, Removed
}
