/*
 * Serializable cleanup settings: an enabled flag plus remindAfter and deleteAfter durations.
 */
package circlet.rd.api

import circlet.platform.api.ADuration
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class DevenvCleanupConfig(
        val enabled: Boolean,
        val remindAfter: ADuration,
        val deleteAfter: ADuration
)
