package circlet.rd.api

import circlet.platform.api.ADuration
import circlet.platform.api.serialization.ApiSerializable

/**
 * Warm-up snapshots older than deleteAfter are deleted when enabled.
 */
@ApiSerializable
data class WarmupCleanupConfig(
    val enabled: Boolean,
    val deleteAfter: ADuration
)
