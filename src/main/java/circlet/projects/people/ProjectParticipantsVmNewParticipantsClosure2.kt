/*
 * Matches new participants that have one or more tags.
 */
package circlet.projects.people

internal object ProjectParticipantsVmNewParticipantsClosure2 : (NewParticipant) -> Boolean {

    override fun invoke(participant: NewParticipant): Boolean {
        return participant.tags.isNotEmpty()
    }

}
