/*
 * Serializable input pairing one project feature with the list of items pinned to it.
 */
package circlet.client.api

import circlet.common.permissions.ProjectFeature
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProjectFeaturePinsIn(
    val feature: ProjectFeature,
    val items: List<ProjectFeaturePinnedItem>
)
