package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

/**
 * A named field of an issue kept in an external tracker, with its value as text.
 */
@ApiSerializable
data class ExternalIssueField(val name: String, val value: String?)
