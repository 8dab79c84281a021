/*
 * API output form: an enabled switch plus the profiles as Refs, paired with FPW_ProfilesIn.
 */
package circlet.client.api.dashboards

import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FPW_ProfilesApi(
    val enabled: Boolean,
    val profiles: List<Ref<TD_MemberProfile>>
)
