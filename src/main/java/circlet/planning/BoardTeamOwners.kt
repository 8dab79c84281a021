/*
 * Serializable API value that wraps a list of team references.
 */
package circlet.planning

import circlet.client.api.TD_Team
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BoardTeamOwners(val teams: List<Ref<TD_Team>>)
