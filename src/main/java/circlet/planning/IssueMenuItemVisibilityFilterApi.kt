package circlet.planning

import circlet.client.api.apps.MenuItemVisibilityFilterApi
import circlet.platform.api.serialization.ApiSerializable

/**
 * Visibility filters that may be attached to issue menu items.
 */
@ApiSerializable
public interface IssueMenuItemVisibilityFilterApi : MenuItemVisibilityFilterApi {
    /**
     * The filter's label.
     */
    fun displayName(): String
}
