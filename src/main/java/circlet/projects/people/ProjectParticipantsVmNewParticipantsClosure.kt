/*
 * Matches new participants that carry no tags at all.
 */
package circlet.projects.people

internal object ProjectParticipantsVmNewParticipantsClosure : (NewParticipant) -> Boolean {

    override fun invoke(participant: NewParticipant): Boolean {
        return participant.tags.isEmpty()
    }

}
