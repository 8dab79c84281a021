/*
 * Serializable page of external issue event queue items, with the etag to ask for next and whether
 * more remain.
 */
package circlet.planning

import circlet.client.api.ExternalIssueEventQueueItem
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class ExternalIssueEventQueueItemsBatch(
    val items: List<ExternalIssueEventQueueItem>,
    val nextEtag: Long,
    val hasMore: Boolean
)
