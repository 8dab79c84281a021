/*
 * A table cell that holds block nodes and exposes its span and width settings through
 * RtTableRowContent.
 */
package circlet.client.api.richText

import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

/**
 * Spans default to one row and one column, and colwidth stays null unless set. The deprecated
 * attrs field holds the same settings, but its widths are Double.
 */
@ApiSerializable
data class RtTableCell(
    override val children: List<RtBlockNode>,
    override val rowspan: Int = 1,
    override val colspan: Int = 1,
    override val colwidth: List<Int>? = null,
    @Deprecated(
        message = "Use RtTableRowContent fields instead",
        level = DeprecationLevel.WARNING,
    )
    @HttpApiDeprecated(
        message = "Use RtTableRowContent fields instead",
        since = "2023-03-28",
        forRemoval = true,
    )
    override val attrs: RtTableCellAttrs? = null,
) : RtTableRowContent
