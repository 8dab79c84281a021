/*
 * Feed authorization carried as a single header value string.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BearerFeedAuth(val header: String) : FeedAuth
