/*
 * Feed event content for which reactions and link copying are allowed by default, unless an
 * implementing type overrides these methods.
 */
package circlet.code.api

import circlet.client.api.M2ItemContentDetails
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
interface FeedEvent : M2ItemContentDetails {
    override fun canAddReaction(): Boolean = true
    override fun canCopyLink(): Boolean = true
}
