/*
 * Details of an issue change naming the planning tags added and those removed.
 */
package circlet.planning

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@Deprecated("replaced with MC")
@ApiSerializable
data class IssueTagsChangedDetails(
    val addedTags: List<Ref<PlanningTag>>?,
    val removedTags: List<Ref<PlanningTag>>?
) : IssueChangedM2Details
