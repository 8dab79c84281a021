/*
 * Data-class unfurl payload naming a snapshot and the base snapshot it is compared against.
 */
package circlet.planning

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class UnfurlDetailsSnapshotDiff(
    val snapshotId: String,
    val baseSnapshotId: String
) : InlineUnfurlDetails
