/*
 * Serializable pairing of one commit change with its repository name and read flag.
 */
package circlet.code.api

import circlet.client.api.GitCommitChange
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ChangeInReview(
        val repository: String,
        val change: GitCommitChange,
        val read: Boolean)
