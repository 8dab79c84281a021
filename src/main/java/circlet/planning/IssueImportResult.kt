/*
 * Serializable outcome of an issue import: a message, optional per-item lists by result, and names
 * of missing attributes.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IssueImportResult(
    val message: String,
    val created: List<IssueImportResultItem>? = null,
    val updated: List<IssueImportResultItem>? = null,
    val skipped: List<IssueImportResultItem>? = null,
    val missingAttributes: List<String>? = null
)
