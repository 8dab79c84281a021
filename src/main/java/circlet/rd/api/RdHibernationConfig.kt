/*
 * Holds the default hibernation timeout and the largest one allowed, both as durations.
 */
package circlet.rd.api

import circlet.platform.api.ADuration
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RdHibernationConfig(val defaultHibernationTimeout: ADuration, val maxHibernationTimeout: ADuration)
