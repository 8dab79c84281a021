/*
 * Pairs a current usage count with its allowed limit.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class TierEntityUsage(
    val usage: Int,
    val limit: Int
)
