package circlet.planning

import circlet.platform.api.serialization.ApiSerializable

/**
 * Marker type; each request source implements it with its own fields.
 */
@ApiSerializable
interface CreateExternalIssueRequest
