/*
 * A table row whose children are row content items such as RtTableHeader; a row with no items is
 * empty.
 */
package circlet.client.api.richText

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class RtTableRow(
    override val children: List<RtTableRowContent> = emptyList(),
) : RtBlockNodeWithChildren
