package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

/**
 * The place of a commit in the drawn commit graph: the lane it stands in, and the lanes its
 * line links to the next row.
 */
@ApiSerializable
data class GitGraphLayoutLine(val position: Int, val edges: List<Int>)
