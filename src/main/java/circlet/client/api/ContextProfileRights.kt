/*
 * Wraps a list pairing permission contexts with their profile rights.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ContextProfileRights(
    val contextToProfileRights: List<ContextWithProfileRights>
)
