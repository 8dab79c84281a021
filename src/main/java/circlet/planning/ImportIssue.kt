/*
 * Serializable record of one issue to import; summary, status and externalId are required, while
 * the other fields may be null.
 */
package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ImportIssue(
    val summary: String,
    val description: String?,
    val status: String,
    val assignee: String?,
    val externalId: String,
    val externalName: String?,
    val externalUrl: String?
)
