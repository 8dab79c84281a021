/*
 * Holds an API-serializable pair of counters, disk size and downloads, both defaulting to zero.
 */
package circlet.packages.files

import circlet.platform.api.serialization.ApiSerializable
import platform.common.IgnoreTrackingInApiFlagTest

@ApiSerializable
@IgnoreTrackingInApiFlagTest
data class FileStats(
    val diskSize: Long = 0L, // Disk size of storage
    val downloads: Long = 0,
)
