/*
 * Principal details that identify the principal by a reference to a member profile.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class CUserPrincipalDetails(val user: Ref<TD_MemberProfile>) : CPrincipalDetails
