package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.serialization.ApiSerializable

/**
 * A feed of a member where the notifications of their subscriptions gather, with the colour of its icon.
 */
@ApiSerializable
data class PrivateFeed(val id: String, val name: String, val color: PrivateFeedColor?)

/**
 * The subscriptions of members and the feeds they notify in.
 */
interface Subscriptions : Api {
    /**
     * The private feeds of [profile].
     */
    suspend fun privateFeeds(profile: ProfileIdentifier): List<PrivateFeed>
}
