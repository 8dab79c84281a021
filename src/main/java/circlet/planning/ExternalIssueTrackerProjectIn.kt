/*
 * Serializable tracker project input: name, issue prefix and link replacement, with issueListUrl
 * defaulting to null.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueTrackerProjectIn(
    val name: String,
    val issuePrefix: String,
    val linkReplacement: String,
    val issueListUrl: String? = null
)
