/*
 * Input counterpart of the issue menu item extension; as a data class it has value equality and
 * copy, takes input-side filters and sets no type name.
 */
package circlet.planning

import circlet.client.api.apps.ContextMenuItemUiExtensionIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class IssueMenuItemUiExtensionIn(
    override val displayName: String,
    override val description: String?,
    override val menuItemUniqueCode: String,
    override val visibilityFilters: List<IssueMenuItemVisibilityFilterIn>
) : ContextMenuItemUiExtensionIn()
