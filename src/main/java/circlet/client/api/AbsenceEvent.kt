/*
 * Pairs a member profile with a mutable list of references to absence records.
 */
package circlet.client.api

import circlet.platform.api.Ref

data class AbsenceEvent(
    val profile: TD_MemberWithTeam,
    val events: MutableList<Ref<AbsenceRecord>>
)
