/*
 * A serializable pair of a string key and an IssueTracker reference.
 */
package circlet.planning

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ProjectIssueTrackerItem(
    val key: String,
    val tracker: Ref<IssueTracker>
)
