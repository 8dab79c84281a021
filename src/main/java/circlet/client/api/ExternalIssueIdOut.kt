package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * An external issue as events report it: its id in the tracker and the tracker project it belongs to.
 */
@ApiSerializable
data class ExternalIssueIdOut(val id: String, val externalTrackerProjectId: String)
