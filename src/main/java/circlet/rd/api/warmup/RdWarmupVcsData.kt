/*
 * VCS data for a warmup, listing the repositories it covers.
 */
package circlet.rd.api.warmup

import circlet.platform.api.serialization.ApiSerializable
import circlet.rd.api.RdRepository
import circlet.rd.api.RdVcsData

@ApiSerializable
data class RdWarmupVcsData(override val repositories: List<RdRepository>) : RdVcsData
