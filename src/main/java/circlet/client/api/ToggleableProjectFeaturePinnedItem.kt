/*
 * Serializable pair of a project feature pinned item and its enabled flag.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class ToggleableProjectFeaturePinnedItem(
    public val value: ProjectFeaturePinnedItem,
    public val isEnabled: Boolean
)
