/*
 * Devenv and warm-up cleanup settings with an editable flag, for the API.
 */
package circlet.rd.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RdCleanupConfig(
    val editable: Boolean,
    val devenv: DevenvCleanupConfig,
    val warmup: WarmupCleanupConfig
)
