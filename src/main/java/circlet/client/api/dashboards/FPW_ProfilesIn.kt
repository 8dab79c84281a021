/*
 * Input form of FPW_ProfilesApi, naming profiles by ProfileIdentifier instead of Refs.
 */
package circlet.client.api.dashboards

import circlet.client.api.ProfileIdentifier
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class FPW_ProfilesIn(
    val enabled: Boolean,
    val profiles: List<ProfileIdentifier>
)
