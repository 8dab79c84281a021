/*
 * Serializable list of member profiles, held by reference, that own a board.
 */
package circlet.planning

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BoardMemberOwners(val members: List<Ref<TD_MemberProfile>>)
