/*
 * Serializable record of one commit linked to an external issue, with an optional change set that
 * may be null and a URL.
 */
package circlet.code.api

import circlet.client.api.GitCommitChanges
import circlet.client.api.GitCommitInfo
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueLinkedCommit(
        val commit: GitCommitInfo,
        val changes: GitCommitChanges?,
        val url: String
)
