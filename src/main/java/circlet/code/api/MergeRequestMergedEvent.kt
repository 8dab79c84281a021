/*
 * Deprecated feed event for merging a source branch into a target branch of a repository.
 */
package circlet.code.api

import circlet.platform.api.serialization.ApiSerializable

@Deprecated("Replaced with message constructor, kept for backward compatibility")
@ApiSerializable
data class MergeRequestMergedEvent(
    val repository: String,
    val sourceBranch: String,
    val targetBranch: String
) : FeedEvent
