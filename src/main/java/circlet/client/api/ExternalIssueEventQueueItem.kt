package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * One event of an external issue tracker queue; [etag] orders the events.
 */
@ApiSerializable
data class ExternalIssueEventQueueItem(val etag: Long, val issueId: String)
