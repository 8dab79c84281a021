package circlet.client.api.apps

import circlet.platform.api.serialization.ApiSerializable

/**
 * How many votes gave an application [stars] stars.
 */
data class MarketplaceStarsReviewData(val stars: Int, val votes: Int)

/**
 * A capability a marketplace application declares (e.g. being an external issue tracker).
 */
@ApiSerializable
interface MpAppCapabilityApi
