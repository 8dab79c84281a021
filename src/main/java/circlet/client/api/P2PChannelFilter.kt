/*
 * Wraps a single member-profile reference as an FTSQueryFilter that ApiSerializable can serialize.
 */
package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
@Deprecated(message = "Should be deleted")
class P2PChannelFilter(
    val profile: Ref<TD_MemberProfile>,
) : FTSQueryFilter
