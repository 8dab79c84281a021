/*
 * Serializable input for one external issue: id and URL are required, while status, summary,
 * fields and create request id are optional.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueDataIn(
    val issueId: String,
    val url: String,
    val status: String?,
    val summary: String?,
    val fields: List<ExternalIssueField>?,
    val createRequestId: String? = null
)
