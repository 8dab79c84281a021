/*
 * Serializable grouping of one project feature with its pinned items, each carrying its own
 * enabled flag.
 */
package circlet.client.api

import circlet.common.permissions.ProjectFeature
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class ToggleableProjectFeaturePins(
    public val feature: ProjectFeature,
    public val items: List<ToggleableProjectFeaturePinnedItem>
)
