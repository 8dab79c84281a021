/*
 * Available and total member counts, plus top lists of available and unavailable profiles.
 */
package circlet.client.api

import circlet.platform.api.Ref

class MemberAvailabilityStats(
    val availableCount: Int,
    val totalCount: Int,
    val topAvailableMembers: List<Ref<TD_MemberProfile>>,
    val topUnavailableMembers: List<Ref<TD_MemberProfile>>,
)
