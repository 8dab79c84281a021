/*
 * Serializable pin entry pairing an item kind with an id; either may be null.
 */
package circlet.client.api

import circlet.common.projects.pins.ProjectPinnedItemKind
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ProjectFeaturePinnedItem(
    val kind: ProjectPinnedItemKind?,
    val id: String?
)
