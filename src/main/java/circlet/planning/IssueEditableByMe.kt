/*
 * Provides a serializable issue menu visibility filter for both API and input use, shown as
 * "Editable by me".
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
object IssueEditableByMe : IssueMenuItemVisibilityFilterApi, IssueMenuItemVisibilityFilterIn {
    override fun displayName(): String = "Editable by me"
}
