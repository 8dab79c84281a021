/*
 * An ordered list of RtListItem children. startNumber defaults to 1, and children has no default.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtOrderedList(
    val startNumber: Int = 1,
    override val children: List<RtListItem>,
) : RtBlockNodeWithChildren
