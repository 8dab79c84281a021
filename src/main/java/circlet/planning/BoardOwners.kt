/*
 * Board ownership, split into member owners and team owners.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BoardOwners(
        val members: BoardMemberOwners,
        val teams: BoardTeamOwners
)
