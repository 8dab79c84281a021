/*
 * Marker interface for input-side issue menu item visibility filters; it adds no members.
 */
package circlet.planning

import circlet.client.api.apps.MenuItemVisibilityFilterIn
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public interface IssueMenuItemVisibilityFilterIn : MenuItemVisibilityFilterIn
