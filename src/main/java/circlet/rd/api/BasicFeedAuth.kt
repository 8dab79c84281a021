/*
 * Feed credentials given as a plain username and password pair.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class BasicFeedAuth(val username: String, val password: String) : FeedAuth
