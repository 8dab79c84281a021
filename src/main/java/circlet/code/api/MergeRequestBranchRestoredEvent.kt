/*
 * Feed event naming a restored merge request branch by its repository and name, with branchType
 * telling which side it was.
 */
package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("We do not send new notifications of this type, kept for backward compatibility")
@ApiSerializable
data class MergeRequestBranchRestoredEvent(
    val repository: String,
    val branch: String,
    val branchType: MergeRequestBranchType
) : FeedEvent
