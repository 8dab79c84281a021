package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * The files a commit changed; [totalCount] counts them all, [changes] may hold only the first ones.
 */
@ApiSerializable
data class GitCommitChanges(val changes: List<GitCommitChange>, val totalCount: Int)
