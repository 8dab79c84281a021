/*
 * Serializable on or off state for a single project feature.
 */
package circlet.client.api

import circlet.common.permissions.ProjectFeature
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProjectFeatureState(
    val feature: ProjectFeature,
    val enabled: Boolean
)
