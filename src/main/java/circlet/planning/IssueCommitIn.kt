/*
 * Carries a repository and commit pair, serializable for API transport.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueCommitIn(val repository: String, val commit: String)
