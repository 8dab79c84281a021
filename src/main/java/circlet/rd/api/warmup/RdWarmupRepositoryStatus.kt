/*
 * Repository status reported for a warmup, giving its commit and branch.
 */
package circlet.rd.api.warmup

import circlet.platform.api.serialization.ApiSerializable
import circlet.rd.api.RdRepositoryStatus

@ApiSerializable
data class RdWarmupRepositoryStatus(
    override val commit: String,
    override val branch: String
) : RdRepositoryStatus
