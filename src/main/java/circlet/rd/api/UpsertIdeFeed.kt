/*
 * An IDE feed's name and URL, with optional type and auth, for the API.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UpsertIdeFeed(
    val name: String,
    val type: IdeFeedType?,
    val url: String,
    val auth: FeedAuth?
)
