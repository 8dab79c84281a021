/*
 * Size data for a warmup, holding its source volume size.
 */
package circlet.rd.api.warmup

import circlet.client.api.compute.MemoryAmount
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RdWarmupSizeData(val sourceVolumeSize: MemoryAmount)
