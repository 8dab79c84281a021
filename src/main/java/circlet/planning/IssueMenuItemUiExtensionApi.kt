/*
 * Serializable description of an issue context menu item, giving its display name, optional
 * description, unique code and issue-specific visibility filters.
 */
package circlet.planning

import circlet.client.api.apps.ContextMenuItemUiExtensionApi
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public class IssueMenuItemUiExtensionApi(
    override val displayName: String,
    override val description: String?,
    override val menuItemUniqueCode: String,
    override val visibilityFilters: List<IssueMenuItemVisibilityFilterApi>
) : ContextMenuItemUiExtensionApi() {
    /**
     * A fixed type name that tags every instance as an issue menu item.
     */
    override val typeName: String = "Issue"
}
