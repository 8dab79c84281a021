/*
 * An empty serializable interface, used as the nullable type of IdeFeed.auth.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface FeedAuth
