/*
 * A serializable feed record in which id, type and auth may be null and the other fields are
 * required.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class IdeFeed(
    val id: String?,
    val name: String,
    val displayName: String,
    val editable: Boolean,
    val enabled: Boolean,
    val type: IdeFeedType?,
    val url: String,
    val auth: FeedAuth?
)
